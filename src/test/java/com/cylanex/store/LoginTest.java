/*
 * Walks LoginActivity's screens end to end under Robolectric against a StoreServer started fresh
 * for each test: phone check, password sign-in, stored-token sign-in, registration with a texted
 * code, password reset and the privacy dialog. Tests type into views, click buttons and follow the
 * NavController's current destination. They then check toasts, default shared preferences, the
 * server's JSON state and the app database. setUp must run before anything touches server, and
 * tearDown closes the activity before stopping the server.
 */
package com.cylanex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.cylanex.store.ui.login_register.LoginActivity;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.login_register.register.RegisterVerifyFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import base.BaseApplication;
import stubserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Number the server already knows. The tests sign it in with secret123 and expect invite code
     * CYL-1001 and inventory 150000 for it.
     */
    static final String KNOWN = "09120000001";
    private StoreServer server;
    private ActivityController<LoginActivity> controller;
    private NavController nav;

    /**
     * Fails the whole class at once when AppRule.PORT is not positive, before any server is
     * started.
     */
    @BeforeClass
    public static void pointAppAtServer() {
        assertTrue(AppRule.PORT > 0);
    }

    @Before
    public void setUp() throws Exception {
        server = AppRule.startServer();
    }

    /**
     * controller stays null when a test fails before starting the activity, hence the check.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
        server.stop();
    }

    private void startAtPhoneScreen() {
        // setup takes the activity through create, start and resume. The nav controller is then
        // found on the nav_login host, and the phone screen has to be current before any input.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        nav = Navigation.findNavController(controller.get(), R.id.nav_login);
        waitForScreen(R.id.loginFragment);
    }

    private void waitForScreen(int id) {
        // getCurrentDestination is read afresh on each check, so the condition follows navigation
        // that happens later.
        AppRule.waitFor(() -> nav.getCurrentDestination().getId() == id);
    }

    private void type(int id, String text) {
        ((EditText) controller.get().findViewById(id)).setText(text);
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
    }

    private void submitPhone(String phone) {
        type(R.id.input_phone, phone);
        // Tests click btn_login on every screen, and findViewById on the activity returns the one
        // in the current layout.
        click(R.id.btn_login);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(controller.get());
    }

    /** The code texted to this number, once the code screen holds the server's answer to its request. */
    private String codeSentTo(String mobile) {
        // Takes the first codes entry whose mobile matches. Its key must equal the code screen's
        // cachedPhone before the code is returned. The screen is cast to
        // ForgotPasswordStep2Fragment whenever it is not a RegisterVerifyFragment.
        for (java.util.Map.Entry<String, JsonElement> e : server.state.getAsJsonObject("codes").entrySet()) {
            if (e.getValue().getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                Fragment screen = FragmentManager.findFragment(controller.get().findViewById(R.id.otp_view));
                AppRule.waitFor(() -> e.getKey().equals(screen instanceof RegisterVerifyFragment
                        ? ((RegisterVerifyFragment) screen).cachedPhone : ((ForgotPasswordStep2Fragment) screen).cachedPhone));
                return e.getValue().getAsJsonObject().get("code").getAsString();
            }
        }
        // Reached when no entry in codes has this mobile.
        throw new AssertionError("no code sent to " + mobile);
    }

    /** Left for a moment and back, the code screen's countdown goes on and ends with the resend button. */
    private void resumedCountdownEndsWithTheResendButton() {
        // The code request's answer lands first: it is what turns the progress off.
        AppRule.waitFor(() -> controller.get().findViewById(R.id.prg).getVisibility() == View.GONE);
        // A second in, so the countdown has a whole second behind it and resumes without a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // idleFor runs the main looper's tasks due within the given time, so the countdown ticks
        // without real waiting, both before this pause and resume and during the 61 seconds after
        // them.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Once the countdown is over, the resend button must be shown and enabled, and the
        // progress must stay hidden.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.send_again).getVisibility());
        assertTrue(controller.get().findViewById(R.id.send_again).isEnabled());
        assertEquals(View.GONE, controller.get().findViewById(R.id.prg).getVisibility());
    }

    private void assertMainActivityStarted() {
        // The activity finishing shows that sign-in went through, and the next activity it started
        // must be MainActivity.
        AppRule.waitFor(() -> controller.get().isFinishing());
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * A known number leads to the password screen. After going back, an unknown number leads to
     * the registration code screen.
     */
    @Test
    public void phoneCheckOpensPasswordForKnownAndCodeScreenForNewNumbers() {
        startAtPhoneScreen();
        submitPhone(KNOWN);
        waitForScreen(R.id.loginPasswordFragment);
        nav.popBackStack();
        waitForScreen(R.id.loginFragment);
        submitPhone("09125550000");
        waitForScreen(R.id.registerVerifyFragment);
    }

    @Test
    public void phoneCheckRejectsEmptyPersianAndMalformedNumbers() {
        startAtPhoneScreen();
        String empty = AppRule.toastAfter(() -> submitPhone(""));
        String persian = AppRule.toastAfter(() -> submitPhone("۰۹۱۲۰۰۰۰۰۰۱"));
        String malformed = AppRule.toastAfter(() -> submitPhone("9120000001"));
        assertEquals("لطفا فیلد خالی را وارد کنید", empty);
        assertEquals("لطفا کیبورد خود را انگلیسی کنید", persian);
        assertEquals("فرمت شماره صحیح نیست", malformed);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        assertTrue(controller.get().findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheStore() throws Exception {
        startAtPhoneScreen();
        submitPhone(KNOWN);
        waitForScreen(R.id.loginPasswordFragment);
        type(R.id.input_password, "wrong-one");
        // A wrong password yields the server's error toast, and the screen stays where it is for a
        // second try.
        assertEquals("wrong mobile or password", AppRule.toastAfter(() -> click(R.id.btn_login)));
        type(R.id.input_password, "secret123");
        click(R.id.btn_login);
        assertMainActivityStarted();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        // The right password must store the server's token for this user and the invite code in
        // default shared preferences.
        assertEquals(user.get("token").getAsString(), prefs().getString("token", null));
        assertEquals("CYL-1001", prefs().getString("Invite", null));
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The usersTable row is checked only after firstUser finds one, and it must carry the
        // phone and an inventory of 150000.
        AppRule.waitFor(() -> firstUser(app) != null);
        app.entities.User row = firstUser(app);
        assertEquals(KNOWN, row.getUserphone());
        assertEquals("150000", row.getInventory());
    }

    /**
     * Builds a User from the first four columns of the first row, or returns null when the table
     * is empty. try-with-resources closes the cursor either way.
     */
    private static app.entities.User firstUser(BaseApplication app) {
        try (android.database.Cursor c = app.appdb.query("SELECT * FROM usersTable", null)) {
            return c.moveToFirst() ? new app.entities.User(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)) : null;
        }
    }

    @Test
    public void storedTokenSignsInAndRejectedTokenLeadsToThePhoneScreen() {
        // The server's first user is given token t-1 and the same token is stored locally, so
        // launching LoginActivity signs in with no input.
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "t-1");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "t-1").commit();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        assertMainActivityStarted();
        controller.close();

        // No user holds this token, so launching must end on the phone screen with the "session
        // expired" toast.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "stale").commit();
        startAtPhoneScreen();
        assertEquals("session expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationVerifiesTheCodeAndSignsTheNewUserUp() {
        String phone = "09125550000";
        startAtPhoneScreen();
        submitPhone(phone);
        waitForScreen(R.id.registerVerifyFragment);
        // The new number must lead to exactly one code request, and the countdown text must appear
        // while the resend button is hidden.
        AppRule.waitFor(() -> server.state.has("codes") && server.state.getAsJsonObject("codes").size() == 1);
        TextView timer = controller.get().findViewById(R.id.timer_text);
        AppRule.waitFor(() -> !timer.getText().toString().isEmpty());
        assertEquals(View.GONE, controller.get().findViewById(R.id.send_again).getVisibility());
        resumedCountdownEndsWithTheResendButton();
        // A two-digit entry is refused with a toast. The texted code, read from the server state,
        // moves on to the register screen.
        type(R.id.otp_view, "12");
        assertEquals("کد ارسال شده را وارد کنید", AppRule.toastAfter(() -> click(R.id.btn_login)));
        type(R.id.otp_view, codeSentTo(phone));
        click(R.id.btn_login);
        waitForScreen(R.id.registerFragment);
        // Mismatched passwords are refused. Matching ones with invite CYL-1001 create user index 1
        // on the server and store its token locally.
        type(R.id.password1, "abcdefg1");
        type(R.id.password2, "abcdefg2");
        assertEquals("پسووردها یکسان نمیباشد", AppRule.toastAfter(() -> click(R.id.btn_login)));
        type(R.id.password2, "abcdefg1");
        type(R.id.invite, "CYL-1001");
        click(R.id.btn_login);
        assertMainActivityStarted();
        JsonObject created = server.state.getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals(phone, created.get("mobile").getAsString());
        assertEquals("CYL-1001", created.get("invited_by").getAsString());
        assertEquals(created.get("token").getAsString(), prefs().getString("token", null));
    }

    @Test
    public void passwordResetSetsTheNewPasswordThatThenSignsIn() throws Exception {
        startAtPhoneScreen();
        submitPhone(KNOWN);
        waitForScreen(R.id.loginPasswordFragment);
        click(R.id.forgotPassword);
        waitForScreen(R.id.forgotPasswordFragment);
        type(R.id.input_phone, KNOWN);
        click(R.id.btn_login);
        waitForScreen(R.id.forgotPasswordStep2Fragment);
        AppRule.waitFor(() -> server.state.has("codes") && server.state.getAsJsonObject("codes").size() == 1);
        String code = codeSentTo(KNOWN);
        resumedCountdownEndsWithTheResendButton();
        type(R.id.otp_view, code);
        click(R.id.btn_login);
        waitForScreen(R.id.setNewPasswordFragment);
        // An empty, a too short, then a mismatched new password each get their own toast, and the
        // button stays enabled for the next try.
        type(R.id.input_p1, "");
        assertEquals("لطفا فیلد خالی را وارد کنید", AppRule.toastAfter(() -> click(R.id.btn_login)));
        type(R.id.input_p1, "short");
        type(R.id.input_p2, "short");
        assertEquals(controller.get().getString(R.string.choose_better_password), AppRule.toastAfter(() -> click(R.id.btn_login)));
        type(R.id.input_p1, "newsecret1");
        type(R.id.input_p2, "newsecret2");
        assertEquals("پسووردها یکسان نمیباشد", AppRule.toastAfter(() -> click(R.id.btn_login)));
        assertTrue(controller.get().findViewById(R.id.btn_login).isEnabled());
        type(R.id.input_p2, "newsecret1");
        // With the server out of reach the failure is told and the button works again.
        server.stop();
        assertEquals("Could not reach the server", AppRule.toastAfter(() -> click(R.id.btn_login)));
        assertTrue(controller.get().findViewById(R.id.btn_login).isEnabled());
        // After the restart, the same click submits the matching password and returns to the phone
        // screen, where the new password signs in.
        server.restart();
        click(R.id.btn_login);
        waitForScreen(R.id.loginFragment);
        submitPhone(KNOWN);
        waitForScreen(R.id.loginPasswordFragment);
        type(R.id.input_password, "newsecret1");
        click(R.id.btn_login);
        assertMainActivityStarted();
    }

    /**
     * The privacy link must open a dialog that is showing, and the dialog's close button must
     * dismiss it.
     */
    @Test
    public void privacyLinkOpensThePolicyWhichCloses() {
        startAtPhoneScreen();
        click(R.id.privacy_policy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }
}
