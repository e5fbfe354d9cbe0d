/*
 * Gives each test a freshly started stub server whose first user is signed in, and builds
 * MainActivity only when start() is called. before() writes the same token to the server's user
 * and to the default shared preferences. start() must run before nav(), view() or item(), which
 * all read the controller it sets. close() ends the activity only if one was started, then stops
 * the server. The lookup helpers walk only views that are shown, so they find what is on screen
 * now.
 */
package com.cylanex.store;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StoreServer;

/** The main screen of a signed-in user, against a fresh server for each test. */
public final class MainRule extends ExternalResource {
    public StoreServer server;
    public ActivityController<MainActivity> controller;

    @Override
    protected void before() throws Exception {
        server = AppRule.startServer();
        // The same token goes into preferences next, so the server's copy and the app's stored
        // session hold one value.
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "t-1");
        // commit() writes synchronously, so the token is stored before start() builds the
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "t-1").commit();
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @Override
    protected void after() {
        close();
    }

    /**
     * Public so a test can end the activity and server mid-test and start them again; after()
     * calls it once more at the end.
     */
    public void close() {
        if (controller != null) {
            controller.close();
        }
        server.stop();
    }

    /** The signed-in user as the server holds it. */
    public JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    public NavController nav() {
        return Navigation.findNavController(controller.get(), R.id.my_nav_host_fragment);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public int calls(String endpoint) {
        // An endpoint that was never called counts as 0 rather than null.
        return server.calls.getOrDefault(endpoint, 0);
    }

    /** The view with this id on the screen now, the visible one where several pages have it. */
    public <T extends View> T view(int id) {
        return find(controller.get().getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, int id) {
        // A hidden view returns null before its id is compared, so its whole subtree is skipped;
        // among pager pages that share an id, only the shown page can match.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Depth-first, in child order; the first match found wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list item at this position, laid out. */
    public View item(RecyclerView list, int position) {
        AppRule.waitFor(() -> {
            // Measures 1080 wide and up to 4000 tall and lays out at that size on every check, so
            // holders are bound only for positions that fit; a later position needs a scroll
            // first.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Non-null here, since the wait ends only once this holder exists.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
