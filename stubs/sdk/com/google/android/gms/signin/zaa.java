/* Stand-in for the play-services sign-in API holder; b is the key its options are stored under. */
package com.google.android.gms.signin;

public final class zaa {
    public static final Object b = new Object();

    private zaa() {
    }
}
