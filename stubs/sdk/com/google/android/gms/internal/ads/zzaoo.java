/* Stand-in for the ads SDK's obfuscated zzaoo: a consumer of one value. */
package com.google.android.gms.internal.ads;

public interface zzaoo {
    void a(Object value);
}
