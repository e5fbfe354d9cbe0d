/* Stand-in for the push SDK's settings store, in the app's preferences. */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    private final SharedPreferences preferences;

    private PrefsStore(Context context) {
        preferences = context.getSharedPreferences("push_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsStore of(Context context) {
        return new PrefsStore(context);
    }

    public String getString(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int fallback) {
        return preferences.getInt(key, fallback);
    }
}
