/* Stand-in for the ads SDK's obfuscated zzank: a function from one value to another. */
package com.google.android.gms.internal.ads;

public interface zzank {
    Object apply(Object input);
}
