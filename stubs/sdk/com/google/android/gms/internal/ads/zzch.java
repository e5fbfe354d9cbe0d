/* Stand-in for the ads SDK's obfuscated zzch: the signal source for one app and ad unit. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzch {
    public final Context context;
    public final String adUnit;
    public final boolean background;

    private zzch(Context context, String adUnit, boolean background) {
        this.context = context;
        this.adUnit = adUnit;
        this.background = background;
    }

    public static zzch p(Context context, String adUnit, boolean background) {
        if (context == null) {
            throw new IllegalArgumentException("no context");
        }
        return new zzch(context, adUnit, background);
    }
}
