/* Stand-in for the push SDK's message map: keys to strings, numbers, maps and arrays, kept as JSON. */
package app.push.json;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
    public final JSONObject json;

    public PushMessage() {
        json = new JSONObject();
    }

    public PushMessage(String text) throws JSONException {
        json = new JSONObject(text);
    }

    PushMessage(JSONObject json) {
        this.json = json;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value instanceof PushMessage ? ((PushMessage) value).json : value instanceof PushArray ? ((PushArray) value).json : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public String getString(String key, String fallback) {
        return json.isNull(key) ? fallback : json.optString(key);
    }

    public int getInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public boolean getBoolean(String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    public PushArray getArray(String key) {
        return json.optJSONArray(key) == null ? null : new PushArray(json.optJSONArray(key));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
