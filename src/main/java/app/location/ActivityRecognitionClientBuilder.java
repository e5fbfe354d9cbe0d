/*
 * Creates the activity recognition client for Google Play services by building a zzaz tagged
 * "activity_recognition". Its ClientSettings come from a fresh GoogleApiClient.Builder for the
 * given context. The caller's looper and connection callbacks are passed straight through.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.zaa;

import androidx.collection.ArrayMap;

/**
 * Builds the client for the activity recognition API.
 */
public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder<zzaz, Api.ApiOptions.NoOptions> {

    @Override
    public final Api.Client a(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            SignInOptions signInOptions,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener
    ) {

        // The supplied settings are not used; new ones are built from a default
        // GoogleApiClient.Builder, taking its registered sign-in options if present.

        GoogleApiClient.Builder gmsBuilder = new GoogleApiClient.Builder(context);

        // SignInOptions.i is the fallback. The value stored under zaa.b in the builder's map
        // replaces it only when that key is present.
        SignInOptions empty = SignInOptions.i;
        ArrayMap options = gmsBuilder.e;
        if (options.containsKey(zaa.b)) {
            empty = (SignInOptions) options.getOrDefault(zaa.b, null);
        }
        // The first argument is null, and the next four come from the fresh builder's fields a, d,
        // b and c in that order, followed by the chosen sign-in options.
        ClientSettings builtSettings = new ClientSettings(
                null,
                gmsBuilder.a,
                gmsBuilder.d,
                gmsBuilder.b,
                gmsBuilder.c,
                empty
        );

        return new zzaz(
                context,
                looper,
                connectionCallbacks,
                onConnectionFailedListener,
                "activity_recognition",
                builtSettings
        );
    }
}
