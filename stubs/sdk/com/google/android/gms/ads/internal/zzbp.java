/* Stand-in for the ads SDK's obfuscated zzbp: the ad manager: l its context, i its info with the ad unit i, p its touch signals. */
package com.google.android.gms.ads.internal;

import android.content.Context;
import com.google.android.gms.internal.ads.zzci;

public class zzbp {
    public Context l;
    public Info i = new Info();
    public zzci p;

    public static class Info {
        public String i;
    }
}
