/* Stand-in for the play-services API descriptor: its options, its client, and the builder that makes a client. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;

public final class Api {
    private Api() {
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
        }
    }

    public interface Client {
    }

    public abstract static class AbstractClientBuilder<T extends Client, O extends ApiOptions> {
        public abstract Client a(Context context, Looper looper, ClientSettings clientSettings, SignInOptions signInOptions,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener);
    }
}
