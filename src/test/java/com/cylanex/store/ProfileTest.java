/*
 * Robolectric tests of the profile tab and the screens and dialogs it opens, each starting from
 * MainRule's server and signed-in user. profileTab() starts the activity and selects tab 3 before
 * each test's own steps. The checks compare the UI with the server's JSON state and call counts,
 * and with what Robolectric records: the next started intent, the clipboard, the stored
 * preferences and the latest dialog. Tests that need different server data close the activity,
 * edit the state, restart the server and open the tab again.
 */
package com.cylanex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ProfileFragment;
import app.ui.RatingDialog;

import com.cylanex.store.ui.login_register.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Profile tab: the user's number and wallet, a password change, and logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final MainRule main = new MainRule();

    @BeforeClass
    public static void pointAppAtServer() {
        assertTrue(AppRule.PORT > 0);
    }

    private void profileTab() {
        main.start();
        TabLayout tabs = main.view(R.id.home_bottom_tabs);
        tabs.getTabAt(3).select();
        // Logout is a view on the profile page, so its presence shows that page is the one on
        // screen.
        AppRule.waitFor(() -> main.view(R.id.logout) != null);
    }

    @Test
    public void profileShowsTheNumberAndTheWallet() {
        profileTab();
        // The number comes from the server and arrives after the tab opens, so the test waits for
        // it; the wallet 150000 is then shown as 150,000 followed by a currency letter.
        AppRule.waitFor(() -> "09120000001".equals(((TextView) main.view(R.id.number)).getText().toString()));
        assertEquals("150,000ت", ((TextView) main.view(R.id.price)).getText().toString());
    }

    @Test
    public void passwordChangeChecksTheFieldsAndTheOldPassword() {
        profileTab();
        main.<View>view(R.id.change_password).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.changePasswordFragment);
        // With every field empty, the first check's toast appears.
        assertEquals("پسورد را وارد کنید", AppRule.toastAfter(() -> main.<View>view(R.id.btn_login).performClick()));
        ((EditText) main.view(R.id.old_password)).setText("secret123");
        ((EditText) main.view(R.id.new_password)).setText("short");
        ((EditText) main.view(R.id.repeat_password)).setText("short");
        // "short" fails the strength check; that toast comes from a string resource rather than a
        // literal.
        assertEquals(main.controller.get().getString(R.string.choose_better_password), AppRule.toastAfter(() -> main.<View>view(R.id.btn_login).performClick()));
        ((EditText) main.view(R.id.new_password)).setText("newsecret1");
        ((EditText) main.view(R.id.repeat_password)).setText("newsecret2");
        // A new password that differs from the repeat field fails next.
        assertEquals("پسوورد یکسان نیست", AppRule.toastAfter(() -> main.<View>view(R.id.btn_login).performClick()));
        // All three refusals above happened in the app: no request reached the server.
        assertEquals(0, main.calls("changePasswordByToken"));

        ((EditText) main.view(R.id.old_password)).setText("wrong0000");
        ((EditText) main.view(R.id.repeat_password)).setText("newsecret1");
        // A wrong old password passes every local check and is refused by the server with its own
        // message.
        assertEquals("the current password is wrong", AppRule.toastAfter(() -> main.<View>view(R.id.btn_login).performClick()));

        ((EditText) main.view(R.id.old_password)).setText("secret123");
        assertEquals("password changed", AppRule.toastAfter(() -> main.<View>view(R.id.btn_login).performClick()));
        // The server's stored password is now the new one, and the app goes back to the pager.
        assertEquals("newsecret1", main.user().get("password").getAsString());
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.viewPagerFragment);
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToThePhoneScreen() {
        profileTab();
        main.<View>view(R.id.logout).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.exit_exit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_exit).performClick();
        // Reads the intent the activity started, which must target LoginActivity; the activity
        // also finishes and the stored token is removed.
        Intent next = shadowOf(main.controller.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.controller.get().isFinishing());
        assertNull(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", null));
    }

    @Test
    public void themeSheetAppliesAndStoresTheChosenMode() {
        profileTab();
        main.<View>view(R.id.theme).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.optionThree) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With nothing stored the app reads night, so day is the choice that changes the mode.
        sheet.findViewById(R.id.optionTwo).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("day", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("NightMode", null));
        // The chosen row's tick is fully opaque and the others are dimmed to 0.2, and the sheet
        // closes after the choice.
        assertEquals(1.0f, sheet.findViewById(R.id.tick2).getAlpha(), 0f);
        assertEquals(0.2f, sheet.findViewById(R.id.tick1).getAlpha(), 0f);
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void inviteDialogShowsAndCopiesTheStoredCode() {
        // Stored under Invite before start(), which is where the dialog reads the code from.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("Invite", "CYL-1001").commit();
        profileTab();
        main.<View>view(R.id.invite_friend).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.invite_code) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("CYL-1001", ((TextView) dialog.findViewById(R.id.invite_code)).getText().toString());
        dialog.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CYL-1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.share).performClick();
        // The chooser is started from the application context, so the application's shadow records
        // it; the wrapped send intent's text contains the code.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("CYL-1001"));
    }

    @Test
    public void paymentHistoryListsAndFiltersByOutcome() {
        // Three payments, two confirmed and one not. Each createdAt ends with the list's size at
        // that moment, 0, 1 or 2, so every entry is distinct.
        String[][] payments = {{"50000", "true"}, {"20000", "false"}, {"30000", "true"}};
        for (String[] p : payments) {
            JsonObject payment = new JsonObject();
            payment.addProperty("price", p[0]);
            payment.addProperty("confirmed", p[1]);
            payment.addProperty("createdAt", "2026-12-01T10:00:0" + main.user().getAsJsonArray("payments").size());
            main.user().getAsJsonArray("payments").add(payment);
        }
        profileTab();
        main.<View>view(R.id.pay_his).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.paymentHistoryFragment);
        AppRule.waitFor(() -> main.<RecyclerView>view(R.id.recycler).getAdapter().getItemCount() == 3);
        AutoCompleteTextView filter = main.view(R.id.autoCompleteTextView);
        // The listener is called directly with position 2, which keeps only the unconfirmed 20000
        // payment.
        filter.getOnItemClickListener().onItemClick(null, null, 2, 2);
        AppRule.waitFor(() -> main.<RecyclerView>view(R.id.recycler).getAdapter().getItemCount() == 1);
        View row = main.item(main.view(R.id.recycler), 0);
        assertEquals("ناموفق", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // 20000 is shown as 20,000 followed by the currency word.
        assertEquals("20,000 تومان", ((TextView) row.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void ratingFollowsTheServersStarSetting() throws Exception {
        profileTab();
        // After one getSetting call the first click opens the rating dialog.
        AppRule.waitFor(() -> main.calls("getSetting") == 1);
        main.<View>view(R.id.rate).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // close() also stops the server; restart() below brings it back with the edited settings.
        main.close();

        // Setting action to true on the first setting turns the rate button's click into a toast
        // instead of the dialog.
        main.server.state.getAsJsonArray("settings").get(0).getAsJsonObject().addProperty("action", true);
        main.server.restart();
        profileTab();
        ProfileFragment profile = FragmentManager.findFragment(main.view(R.id.rate));
        // Waits for the setting to reach the view model so the click sees the new value.
        AppRule.waitFor(() -> profile.profileViewModel.getSettingResult().getValue() != null);
        assertEquals("نظردهی فعلا غیرفعال میباشد", AppRule.toastAfter(() -> main.<View>view(R.id.rate).performClick()));
    }

    @Test
    public void addToWalletOffersTheOptionsAndStartsAnUnpaidPurchase() {
        profileTab();
        ProfileFragment profile = FragmentManager.findFragment(main.view(R.id.add_wallet));
        // Waits for the fragment to hold the payment response before the button is pressed.
        AppRule.waitFor(() -> profile.paymentResponse != null);
        main.<View>view(R.id.add_wallet).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        // Pressing pay with no option chosen shows a snackbar and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.payBtn).performClick();
        AppRule.waitFor(() -> main.view(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("لطفا یک گزینه انتخاب کنید", main.<TextView>view(com.google.android.material.R.id.snackbar_text).getText().toString());
        main.<View>view(R.id.add_wallet).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recycler_payb);
        AppRule.waitFor(() -> options.getAdapter().getItemCount() == 2);
        main.item(options, 0).performClick();
        // With an option chosen but not marked paid, the purchase ends in a toast and the wallet
        // stays at 150,000.
        assertEquals("پرداخت لفو شد", AppRule.toastAfter(() -> sheet.findViewById(R.id.payBtn).performClick()));
        assertEquals(150000, main.user().get("wallet").getAsInt());
    }
    @Test
    public void aboutPrivacyAndRulesOpenTheirDialogsAndWebsiteTheShopPage() {
        profileTab();
        // Each of the three dialogs opens on click and closes with its own close button; its
        // opener stays enabled afterwards.
        for (int opener : new int[] {R.id.about_us, R.id.show_privacy, R.id.rule}) {
            main.<View>view(opener).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.close).performClick();
            assertTrue(!dialog.isShowing());
            assertTrue(main.<View>view(opener).isEnabled());
        }
        main.<View>view(R.id.visit_website).performClick();
        Intent shop = shadowOf(main.controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // The website button starts an ACTION_VIEW intent whose data is AppConstants.shopPageUrl.
        assertEquals(app.common.AppConstants.shopPageUrl, shop.getDataString());
    }

    @Test
    public void updateButtonOpensTheDialogOnlyForANewerVersion() throws Exception {
        profileTab();
        AppRule.waitFor(() -> main.calls("checkUpdate") == 1);
        // With the server's default version, one checkUpdate call leaves the update button
        // disabled.
        assertTrue(!main.<View>view(R.id.update).isEnabled());
        main.close();

        // With version 3.2.10 on the restarted server, the button becomes enabled and opens
        // UpdateDialog.
        main.server.state.getAsJsonObject("app").addProperty("version", "3.2.10");
        main.server.restart();
        profileTab();
        AppRule.waitFor(() -> main.<View>view(R.id.update).isEnabled());
        main.<View>view(R.id.update).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.ui.UpdateDialog);
        assertEquals("A new version is out", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.core.R.id.title)).getText().toString());
    }
}
