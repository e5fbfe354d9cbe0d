/* Stand-in for the ads SDK's obfuscated zzuu: a mediation adapter, released by destroy. */
package com.google.android.gms.internal.ads;

public interface zzuu {
    void destroy();
}
