/* Stand-in for the push SDK's message store: packs saved as JSON in the app's preferences, by key. */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

import pack.PushMessage;

public final class MessageStorage {
    private final SharedPreferences preferences;

    private MessageStorage(Context context) {
        preferences = context.getSharedPreferences("push_messages", Context.MODE_PRIVATE);
    }

    public static MessageStorage getInstance(Context context) {
        return new MessageStorage(context);
    }

    public PushMessage load(String key) {
        String text = preferences.getString(key, null);
        try {
            return text == null ? null : new PushMessage(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public void save(PushMessage message, String key) {
        preferences.edit().putString(key, message.toString()).apply();
    }
}
