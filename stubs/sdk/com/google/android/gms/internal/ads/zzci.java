/* Stand-in for the ads SDK's obfuscated zzci: the touch signal collector; b records the touches it is given. */
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class zzci {
    public final Signals b = new Signals();
    public final zzch info;

    public zzci(zzch info) {
        this.info = info;
    }

    public static class Signals {
        public int touches;

        public void e(MotionEvent event) {
            touches++;
        }
    }
}
