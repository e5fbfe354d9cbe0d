/* Stand-in for the push SDK's message logger. */
package app.push.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message, String value) {
        Log.w("Push", message + " " + value);
    }
}
