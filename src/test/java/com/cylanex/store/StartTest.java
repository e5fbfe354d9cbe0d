/*
 * Starts LoginActivity against a local server and checks where the launch flow ends: on
 * loginFragment when the app is current, in a blocking update dialog when the server forces a
 * newer version, on an error view with a retry button while no server answers, and in MainActivity
 * when a stored token matches a user. start() builds the activity and returns the login nav
 * controller. Tests keep the controller and the server in fields, so tearDown can close both even
 * after a failed assertion.
 */
package com.cylanex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.cylanex.store.ui.login_register.LoginActivity;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StoreServer server;
    private ActivityController<LoginActivity> controller;

    @BeforeClass
    public static void pointAppAtServer() {
        assertTrue(AppRule.PORT > 0);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
        if (server != null) {
            server.stop();
        }
    }

    private NavController start() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // The current destination of this controller shows which screen the launch flow reached.
        return Navigation.findNavController(controller.get(), R.id.nav_login);
    }

    @Test
    public void upToDateAppGoesOnToThePhoneScreen() throws Exception {
        server = AppRule.startServer();
        NavController nav = start();
        AppRule.waitFor(() -> nav.getCurrentDestination().getId() == R.id.loginFragment);
    }

    @Test
    public void forcedUpdateShowsTheServersMessageAndStops() throws Exception {
        server = AppRule.startServer();
        // The dialog and the stop at splashFragment below both depend on this version and force
        // flag in the server state.
        server.state.getAsJsonObject("app").addProperty("version", "3.2.10");
        server.state.getAsJsonObject("app").add("force", new JsonPrimitive(true));
        NavController nav = start();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version is out", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) dialog.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Still on splashFragment: the forced update halts navigation instead of going on to the
        // login screen.
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void serverDownShowsTryAgainWhichWorksOnceItIsUp() throws Exception {
        // No server is running yet, so the first launch check has to fail and show the error view.
        NavController nav = start();
        View error = controller.get().findViewById(R.id.error);
        AppRule.waitFor(() -> error.getVisibility() == View.VISIBLE);
        server = AppRule.startServer();
        controller.get().findViewById(R.id.tryagain).performClick();
        AppRule.waitFor(() -> nav.getCurrentDestination().getId() == R.id.loginFragment);
    }

    @Test
    public void aRetriedStartWithAStoredTokenOpensTheStoreOnce() throws Exception {
        // commit writes synchronously, so the token is in place before the activity starts and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "t-1").commit();
        start();
        View error = controller.get().findViewById(R.id.error);
        AppRule.waitFor(() -> error.getVisibility() == View.VISIBLE);
        controller.get().findViewById(R.id.tryagain).performClick();
        // This retry also fails, because the server is still down. The pause lets it finish, so it
        // cannot be counted as the later, successful one.
        AppRule.settle(500);
        server = AppRule.startServer();
        // Giving the server's first user the token t-1 makes the stored token valid for the next
        // retry.
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "t-1");
        controller.get().findViewById(R.id.tryagain).performClick();
        AppRule.waitFor(() -> controller.get().isFinishing());
        AppRule.settle(500);
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Only one MainActivity start was queued, so the failed retries must not have launched it
        // too.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
