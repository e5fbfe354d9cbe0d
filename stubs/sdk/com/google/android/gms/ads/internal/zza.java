/* Stand-in for the ads SDK's obfuscated zza: an ad: V5 tells whether it is visible, X4 loads a request, m is its refresher. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzjj;

public abstract class zza {
    public final zzbl m = new zzbl();

    public abstract boolean V5(zzjj request);

    public abstract boolean X4(zzjj request);
}
