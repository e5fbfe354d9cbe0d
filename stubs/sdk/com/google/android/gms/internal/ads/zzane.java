/* Stand-in for the ads SDK's obfuscated zzane: the ads logger. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzane {
    private zzane() {
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message) {
        Log.w("Ads", message);
    }
}
