/*
 * Robolectric tests that drive the browse screens against the stub store server. Each test starts
 * the app through MainRule, polls with AppRule.waitFor for the screen, list or dialog it expects,
 * then checks row texts, stored preferences and, once, how many service calls were made.
 * homeProducts is the usual first wait, because the home list must load before anything on it can
 * be clicked.
 */
package com.cylanex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Rule
    public final MainRule main = new MainRule();

    @BeforeClass
    public static void pointAppAtServer() {
        // Reading AppRule.PORT runs its initializer, which picks the port and sets the base-URL
        // property before any test starts the app.
        assertTrue(AppRule.PORT > 0);
    }

    private void waitForScreen(int id) {
        // Polls the nav controller's current destination and, like every waitFor, fails after ten
        // seconds.
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == id);
    }

    private RecyclerView homeProducts() {
        RecyclerView products = main.view(R.id.recycler_home);
        // Three rows is the count these tests rely on, since they use positions 0 and 2; returning
        // only then means the home answer has arrived.
        AppRule.waitFor(() -> products.getAdapter().getItemCount() == 3);
        return products;
    }

    /**
     * Uses commit, so the value is stored before the next click reads it. Booleans are stored as
     * booleans, and any other value must be a Long or the cast throws.
     */
    private void prefs(String key, Object value) {
        android.content.SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else {
            edit.putLong(key, (Long) value);
        }
        edit.commit();
    }

    @Test
    public void productOpensItsServiceGroupsAndAServiceOpensTheOrderScreen() {
        main.start();
        main.item(homeProducts(), 0).performClick();
        waitForScreen(R.id.serviceFragment);
        RecyclerView groups = main.view(R.id.service_recycler);
        AppRule.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        View group = main.item(groups, 0);
        assertEquals("Followers, fast", MainRule.text(group, R.id.title));
        assertEquals("+ 2 سرویس ", MainRule.text(group, R.id.count));
        RecyclerView services = group.findViewById(R.id.recycler_inside);
        View service = main.item(services, 0);
        assertEquals("1000 followers", MainRule.text(service, R.id.title));
        assertEquals("Fast", MainRule.text(service, R.id.one));
        assertEquals("45,000 تومان", MainRule.text(service, R.id.btn_submit));
        service.findViewById(R.id.btn_submit).performClick();
        waitForScreen(R.id.submitFragment);
        // Back on the list, it is made and asked for again.
        main.<View>view(R.id.back).performClick();
        waitForScreen(R.id.serviceFragment);
        AppRule.waitFor(() -> main.calls("service") == 2 && main.<RecyclerView>view(R.id.service_recycler).getAdapter().getItemCount() == 2);
    }

    @Test
    public void freeProductNeedsAFiftyThousandPaymentAndOneGiftADay() {
        main.start();
        View free = main.item(homeProducts(), 2);
        free.performClick();
        // With neither preference set, the free product shows the pay-fifty dialog instead of
        // opening.
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(main.controller.get().getString(R.string.pay_fifty_get_prize), MainRule.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.body1));
        // Clearing the latest dialog means the next wait sees only a dialog that the next click
        // brings up.
        ShadowDialog.reset();
        // With the fifty paid and the last gift an hour ago (3,600,000 ms), the click shows the
        // 24-hour dialog.
        prefs("PurchasedFifty", true);
        prefs("LastFreeGiftUsingTime", System.currentTimeMillis() - 3_600_000L);
        free.performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(main.controller.get().getString(R.string.free_gift_already_used_in_24_hrs), MainRule.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.body1));
        // 25 hours back is 25 × 3,600,000 = 90,000,000 ms, which is past the 24-hour window, so
        // the click opens the services screen with one group.
        prefs("LastFreeGiftUsingTime", System.currentTimeMillis() - 25 * 3_600_000L);
        free.performClick();
        waitForScreen(R.id.serviceFragment);
        RecyclerView groups = main.view(R.id.service_recycler);
        AppRule.waitFor(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("رایگان", MainRule.text(main.item(main.item(groups, 0).findViewById(R.id.recycler_inside), 0), R.id.btn_submit));
    }

    @Test
    public void servicesTryAgainReloadsAfterAFailure() throws Exception {
        main.start();
        View product = main.item(homeProducts(), 0);
        // Stopping the server after the home list has loaded means only the services request
        // fails.
        main.server.stop();
        product.performClick();
        waitForScreen(R.id.serviceFragment);
        AppRule.waitFor(() -> main.view(R.id.error) != null);
        // The server is back before try again is tapped, so the reload succeeds and shows the two
        // groups of a normal load.
        main.server.restart();
        main.<View>view(R.id.tryagain).performClick();
        AppRule.waitFor(() -> main.view(R.id.service_recycler) != null);
        RecyclerView groups = main.view(R.id.service_recycler);
        AppRule.waitFor(() -> groups.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bannerOpensDiscountsWithPriceAndTimeLeftAndADiscountOpensTheOrderScreen() {
        // The time left counts to the end's date and its time of day.
        main.server.state.getAsJsonArray("discounts").get(0).getAsJsonObject().addProperty("endTime", java.time.LocalDateTime.now()
                .plusDays(2).plusHours(3).plusMinutes(30).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
        main.start();
        homeProducts();
        main.<View>view(R.id.banner).performClick();
        waitForScreen(R.id.discountFragment);
        RecyclerView list = main.view(R.id.recycler);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = main.item(list, 0);
        assertEquals("80,000 تومان ", MainRule.text(row, R.id.pay));
        assertEquals("100,000 تومان ", MainRule.text(row, R.id.price));
        // 80,000 paid against a 100,000 price is 20,000 off, which is the %20 shown.
        assertEquals("%20", MainRule.text(row, R.id.discount));
        // Seconds pass between setting endTime and binding the row, so an end 2 days, 3 hours and
        // 30 minutes ahead may read as 29 minutes.
        assertTrue(MainRule.text(row, R.id.dec).matches("انقضا 2 روز و 3 ساعت و (29|30) دقیقه"));
        row.findViewById(R.id.pay).performClick();
        waitForScreen(R.id.submitFragment);
    }

    @Test
    public void helpListsTheEntriesAndBackReturns() {
        main.start();
        homeProducts();
        main.nav().navigate(R.id.action_viewPagerFragment_to_helpFragment);
        waitForScreen(R.id.helpFragment);
        RecyclerView list = main.view(R.id.recycler);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Each help row is one TextView holding the title, a newline and the text, so only its
        // start is compared.
        assertTrue(((TextView) main.item(list, 0)).getText().toString().startsWith("How to order"));
        main.<View>view(R.id.back).performClick();
        waitForScreen(R.id.viewPagerFragment);
    }

    @Test
    public void newMessagesBlinkTheIconUntilTheNotificationsAreSeen() {
        main.start();
        homeProducts();
        // The orange icon appearing is the test's sign that the seeded message counts as unseen.
        AppRule.waitFor(() -> main.view(R.id.notif_orange) != null);
        main.<View>view(R.id.notif_orange).performClick();
        waitForScreen(R.id.notifactionFragment);
        RecyclerView list = main.view(R.id.recycler);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Opening the list stores the first message's id under "seen", and m1 is the seed's one
        // message.
        assertEquals("m1", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("seen", null));
        main.<View>view(R.id.back).performClick();
        waitForScreen(R.id.viewPagerFragment);
        // Back on the store tab, the plain icon shows and the orange one is gone, so the blinking
        // has stopped.
        AppRule.waitFor(() -> main.view(R.id.notif) != null && main.view(R.id.notif_orange) == null);

        // Once the blinking has ended, a later message blinks again when the store tab shows.
        AppRule.settle(1500);
        com.google.gson.JsonObject later = new com.google.gson.JsonObject();
        later.addProperty("id", "m2");
        later.addProperty("title", "Sale");
        later.addProperty("text", "Half price today.");
        later.addProperty("createdAt", "2026-12-02T10:00:00.000");
        // The new message goes straight into the server's state, with an id different from the one
        // stored as seen.
        main.server.state.getAsJsonArray("messages").add(later);
        // Going to a product screen and back is what makes the store tab show again.
        main.item(homeProducts(), 0).performClick();
        waitForScreen(R.id.serviceFragment);
        main.<View>view(R.id.back).performClick();
        waitForScreen(R.id.viewPagerFragment);
        AppRule.waitFor(() -> main.view(R.id.notif_orange) != null);
    }
}
