/* Stand-in for the ads SDK's obfuscated zzht: a marker that a transform carries. */
package com.google.android.gms.internal.ads;

public interface zzht {
}
