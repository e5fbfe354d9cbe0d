/* Stand-in for the play-services client settings: the account, scopes, per-API settings, caller and sign-in options a client gets. */
package com.google.android.gms.common.internal;

import android.accounts.Account;

import com.google.android.gms.signin.SignInOptions;

import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public final Set<Object> scopes;
    public final Map<Object, Object> optionalApiSettings;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final SignInOptions signInOptions;

    public ClientSettings(Account account, Set<Object> scopes, Map<Object, Object> optionalApiSettings,
            String realClientPackageName, String realClientClassName, SignInOptions signInOptions) {
        this.account = account;
        // The scopes are kept exactly as given, even null, whereas play-services ClientSettings
        // keeps an unmodifiable view, or an empty set for null.
        this.scopes = scopes;
        this.optionalApiSettings = optionalApiSettings;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
