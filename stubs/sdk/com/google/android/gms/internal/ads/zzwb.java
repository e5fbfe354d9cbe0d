/* Stand-in for the ads SDK's obfuscated zzwb: the ad web view, which takes named events with JSON data. */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzwb {
    void f(String event, JSONObject data);
}
