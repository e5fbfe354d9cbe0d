/* Stand-in for the ads SDK's obfuscated zzbl: the ad refresher: c is the pending request, d whether a refresh is scheduled, a schedules one. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzjj;

public class zzbl {
    public zzjj c;
    public boolean d;
    public long delay;

    public void a(zzjj request, long delayMillis) {
        c = request;
        d = true;
        delay = delayMillis;
    }
}
