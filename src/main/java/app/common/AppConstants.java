package app.common;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fixed values shared by the screens.
 */
public final class AppConstants {
    private AppConstants() {
    }

    /** The billing library's key for this app; the store hands it out, none is kept here. */
    public static final String RSA_PUBLIC_KEY = "";

    /** The app's page in the app store, where updates come from. */
    public static final String cafebazaarUrl = "bazaar://details?id=com.cylanex.store";

    /** The shop's web site. */
    public static final String shopPageUrl = "https://store.cylanex.com/";

    /** The short fade a pressed button plays. */
    public static final Animation fadeAnimation = new AlphaAnimation(0.3f, 1f);

    static {
        fadeAnimation.setDuration(300);
    }
}
