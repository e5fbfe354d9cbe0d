package app.billing;

/**
 * The activity component's injection entry for MainActivity, which has no injected fields.
 */
public interface MainActivityInjector {
    void inject();
}
