/* Stand-in for the play-services sign-in options; i is the default set. */
package com.google.android.gms.signin;

public final class SignInOptions {
    public static final SignInOptions i = new SignInOptions();
}
