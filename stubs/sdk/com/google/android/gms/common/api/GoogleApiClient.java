/* Stand-in for the play-services API client: its callbacks, and the builder whose fields feed a client's settings. */
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.collection.ArrayMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }

    public static final class Builder {
        /** The scopes asked for. */
        public final Set<Object> a = new HashSet<>();
        /** The calling app's package. */
        public final String b;
        /** The calling class. */
        public final String c;
        /** The optional settings per API. */
        public final Map<Object, Object> d = new HashMap<>();
        /** The options per API. */
        public final ArrayMap<Object, Object> e = new ArrayMap<>();

        public Builder(Context context) {
            b = context.getPackageName();
            c = context.getClass().getName();
        }
    }
}
