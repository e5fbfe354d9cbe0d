/* Stand-in for the push SDK's remote message: the data bundle that arrived. */
package com.pushpole.sdk.customfcm;

import android.os.Bundle;

public class CustomRemoteMessage {
    public final Bundle data;

    public CustomRemoteMessage(Bundle data) {
        this.data = data;
    }
}
