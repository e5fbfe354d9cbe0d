package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesHelper {
    /**
     * Opens the shared preferences named after the package name followed by {@code suffix}.
     */
    public static SharedPreferences getPreferences(Context context, StringBuilder builder, String suffix, int mode, String message) {
        // The builder is appended to, not cleared. A fresh builder with package "pkg" and suffix
        // "_preferences" gives "pkg_preferences".
        builder.append(context.getPackageName());
        builder.append(suffix);
        SharedPreferences sharedPreferences = context.getSharedPreferences(builder.toString(), mode);
        // message is only the text reported if the result is null.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, message);
        return sharedPreferences;
    }
}
