/*
 * Wraps a view's context in the theme overlay named by materialThemeOverlay, so the view's styled
 * attributes resolve against that overlay, and reapplies any theme set in the view's own XML on
 * top of it. The original context is returned when no overlay is set or the context is already
 * wrapped in exactly that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayHelper {

    public static Context wrapWithOverlay(
            Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // The overlay is resolved from the XML attributes, then the default style attribute, then
        // the default style resource; 0 means none was found.
        TypedArray ta = context.obtainStyledAttributes(set, themeOverlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResId = ta.getResourceId(0, 0);
        ta.recycle();

        boolean alreadyOverlaid =
                context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
        if (themeOverlayResId != 0 && !alreadyOverlaid) {
            Context themedContext = new ContextThemeWrapper(context, themeOverlayResId);
            // The theme attributes are read from the original context, not the wrapper
            ta = context.obtainStyledAttributes(set, themeAttrs);
            int android_theme = ta.getResourceId(NATIVE_ANDROID_THEME, 0);
            int app_theme = ta.getResourceId(APP_THEME, 0);
            ta.recycle();

            // android:theme wins over app:theme when both are set; applyStyle with force true lets
            // its values override those from the overlay.
            int themeResId = android_theme != 0 ? android_theme : app_theme;
            if (themeResId != 0) {
                themedContext.getTheme().applyStyle(themeResId, true);
            }
            return themedContext;
        }

        return context;
    }

    /**
     * These indices point into themeAttrs and must match that array's order.
     */
    private static final int NATIVE_ANDROID_THEME = 0;
    private static final int APP_THEME = 1;
    public static final int[] themeAttrs =
            new int[] {
                    android.R.attr.theme,
                    R.attr.theme,
            };
    public static final int[] themeOverlayAttrs =
            new int[] {
                    R.attr.materialThemeOverlay,
            };
}
