package app.billing;

import com.cylanex.store.MainActivity;

/**
 * The activity component's injection entry for MainActivity, which has no injected fields.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
