/* Stand-in for the play-services location client: it keeps what it was built with. */
package com.google.android.gms.internal.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class zzaz implements Api.Client {
    public final Context context;
    public final Looper looper;
    public final String name;
    public final ClientSettings settings;

    /**
     * This stub ignores the callbacks and the failed listener, unlike the real client, whose base
     * client reports connection results to them.
     */
    public zzaz(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failed, String name, ClientSettings settings) {
        this.context = context;
        this.looper = looper;
        this.name = name;
        this.settings = settings;
    }
}
