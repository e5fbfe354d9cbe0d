/*
 * Creates the location services client for Google Play services by wrapping the caller's context,
 * looper, connection callbacks and ClientSettings in a zzaz tagged "locationServices". The
 * SignInOptions argument is ignored, and the framework's settings are passed through unchanged.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.signin.SignInOptions;

public final class LocationServicesClientBuilder extends Api.AbstractClientBuilder<zzaz, Api.ApiOptions.NoOptions> {

    @Override
    public final Api.Client a(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            SignInOptions signInOptions,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener
    ) {
        return new zzaz(
                context,
                looper,
                connectionCallbacks,
                onConnectionFailedListener,
                "locationServices",
                clientSettings
        );
    }
}
