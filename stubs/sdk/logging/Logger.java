/* Stand-in for the push SDK's logger: every level writes its parts to the platform log. */
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    private static String join(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part != null) {
                text.append(text.length() == 0 ? "" : " ").append(part);
            }
        }
        return text.toString();
    }

    public static void debug(Object... parts) {
        Log.d("Push", join(parts));
    }

    public static void info(Object... parts) {
        Log.i("Push", join(parts));
    }

    public static void warn(Object... parts) {
        Log.w("Push", join(parts));
    }

    public static void error(Object... parts) {
        Log.e("Push", join(parts));
    }
}
