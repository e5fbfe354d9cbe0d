/* Stand-in for the ads SDK's obfuscated zzvw: a mediation loader: f is told of each released adapter. */
package com.google.android.gms.internal.ads;

public class zzvw {
    public Releases f;

    public interface Releases {
        void a(zzuu adapter);
    }
}
