package com.pushpole.sdk;

import android.content.Context;

/** Stand-in for the push SDK's entry point: there is no push service here, so it only records the call. */
public final class PushPole {
    private static boolean initialized;

    private PushPole() {
    }

    public static void initialize(Context context, boolean showDialog) {
        initialized = true;
    }
}
