/*
 * Wraps the app's default SharedPreferences to read and write a few settings: night mode, a show
 * value, a last-free-gift timestamp and a token. Writes use apply(), which updates memory at once
 * and saves to disk in the background.
 */
package app.userdb;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        SharedPreferences sharedPreferences;
        // Opens the app's default shared preferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.prefs = sharedPreferences;
    }

    public final void setNightMode(String string) {
        this.prefs.edit().putString("NightMode", string).apply();
    }

    public final String getNightMode() {
        // If the key is absent, the stored default "night" is returned.
        String string = this.prefs.getString("NightMode", "night");
        if (string == null) {
            string = "night";
        }
        return string;
    }

    public final void setShow(String string) {
        this.prefs.edit().putString("show", string).apply();
    }

    public final void setLastFreeGiftUsingTime(long time) {
        this.prefs.edit().putLong("LastFreeGiftUsingTime", time).apply();
    }

    public final String getToken() {
        // String.valueOf turns a missing token into the text "null", so this method never returns
        // a Java null.
        return String.valueOf(this.prefs.getString("token", null));
    }
}
