/*
 * Runs member injection for a BaseActivity once its context is available. The listener holds the
 * activity and checks then sets its injected flag. It then casts the activity's generated
 * component to MainActivityInjector and injects the activity as a MainActivity.
 */
package app.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cylanex.store.MainActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    // Injects the activity's dependencies only once
    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injection, so a repeat callback skips injection even if
            // inject throws.
            activity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            // This cast throws ClassCastException for any BaseActivity subclass other than
            // MainActivity.
            MainActivity mainActivity = (MainActivity) activity;
            injector.inject(mainActivity);
        }
    }

    public ActivityInjectListener(BaseActivity activity) {
        this.activity = activity;
    }
}
