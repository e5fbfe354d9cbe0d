/*
 * Robolectric tests of ordering, driven through the UI as a user would: from a home product to its
 * service list, onto the order screen, through the wallet sheet or the top-up sheet, and on to the
 * Orders tab and its paged, filtered list. Each test checks the screen against the server's JSON
 * state, where the wallet, placed orders and per-endpoint call counts live. openService returns
 * only once the check response has arrived and the fragment's quantity equals the server wallet.
 * order() then fills the link field and presses buy.
 */
package com.cylanex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.PaymentSuccessDialog;

import com.cylanex.store.ui.order.list.OrderListFragment;
import com.cylanex.store.ui.order.submit.SubmitFragment;

import payment.PaymentConnection;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Rule
    public final MainRule main = new MainRule();

    @BeforeClass
    public static void pointAppAtServer() {
        assertTrue(AppRule.PORT > 0);
    }

    /**
     * Reads the nav host's primary navigation fragment; the cast holds only while the order screen
     * is the current destination.
     */
    private SubmitFragment submit() {
        return (SubmitFragment) main.controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.my_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The order screen of a product's service, opened the way a user does. */
    private View openService(int product, int group, int service) {
        // Starts the activity only on first use, so a test can call this again later from the home
        // tab of the same activity.
        if (main.controller == null) {
            main.start();
        }
        RecyclerView products = main.view(R.id.recycler_home);
        AppRule.waitFor(() -> products.getAdapter().getItemCount() == 3);
        // product is an adapter position in the home list, and the click must land on the service
        // screen.
        main.item(products, product).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.serviceFragment);
        RecyclerView groups = main.view(R.id.service_recycler);
        AppRule.waitFor(() -> groups.getAdapter().getItemCount() > group);
        // Services sit in a nested RecyclerView inside each group row. The group row is laid out
        // first, then its recycler_inside list is laid out to reach the service, whose submit
        // button opens the order screen.
        main.item(main.item(groups, group).findViewById(R.id.recycler_inside), service).findViewById(R.id.btn_submit).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.submitFragment);
        // The root of the buy button's window, returned so callers can read the order screen's
        // texts.
        View screen = main.view(R.id.buy).getRootView();
        AppRule.waitFor(() -> main.controller.get().getOrderViewModel().getCheckResponse().getValue() != null);
        // The wallet is read from the server on each check, so a test that changes the wallet
        // before calling this waits for the new amount.
        AppRule.waitFor(() -> submit().quantity == main.user().get("wallet").getAsInt());
        return screen;
    }

    /** The top-up sheet that opens after the previous one, with its first option picked. */
    private Dialog topUpSheet(Dialog previous) {
        // getLatestDialog can still return an earlier sheet, so the wait also requires a dialog
        // other than previous; passing null accepts any bottom sheet.
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog() != previous);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recycler_payb);
        // The server offers two top-up options; the first is the one picked.
        AppRule.waitFor(() -> options.getAdapter().getItemCount() == 2);
        main.item(options, 0).performClick();
        return sheet;
    }

    private void order(String link) {
        ((EditText) main.view(R.id.target)).setText(link);
        main.<View>view(R.id.buy).performClick();
    }

    @Test
    public void orderScreenShowsTheServiceItsInputsAndTheWallet() {
        View screen = openService(0, 0, 1);
        assertEquals("5000 followers", MainRule.text(screen, R.id.title));
        assertEquals("قیمت: 200,000 تومان", MainRule.text(screen, R.id.price));
        assertEquals("Guaranteed", MainRule.text(screen, R.id.three));
        AppRule.waitFor(() -> ((android.view.ViewGroup) main.view(R.id.ll_inputs)).getChildCount() > 0);
        // This service hides the comment input, unlike service 0 of group 1 in the next test,
        // whose screen takes a comment.
        assertEquals(View.GONE, screen.findViewById(R.id.etCommentInfo).getVisibility());
        // 150000 is the fixture user's starting wallet, the same amount the payment sheet and
        // profile tests show.
        assertEquals(150000, main.controller.get().getOrderViewModel().getCheckResponse().getValue().getData().getWallet());
    }

    @Test
    public void orderIsPlacedFromTheWalletAndShownInTheOrdersTab() {
        openService(0, 0, 0);
        // An empty link only produces this toast; the flow carries on with a real link below.
        assertEquals("لطفا لینک یا آیدی را وارد کنید", AppRule.toastAfter(() -> order("")));
        AppRule.waitFor(() -> ((RecyclerView) main.view(R.id.recycler)) != null);
        order("https://instagram.com/me");
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the wallet with thousands separators: 150000 becomes 150,000.
        assertEquals("150,000", MainRule.text(sheet.getWindow().getDecorView(), R.id.inventory));
        // While the server holds the order, the button stays off, so the order can't go twice.
        synchronized (main.server.state) {
            sheet.findViewById(R.id.buy_add).performClick();
            AppRule.waitFor(() -> main.calls("addOrder") == 1);
            assertFalse(main.<View>view(R.id.buy).isEnabled());
        }
        // The success dialog draws on the order screen; the Orders tab follows it.
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentSuccessDialog);
        assertEquals(R.id.submitFragment, main.nav().getCurrentDestination().getId());
        AppRule.waitFor(() -> main.user().getAsJsonArray("orders").size() == 1);
        JsonObject placed = main.user().getAsJsonArray("orders").get(0).getAsJsonObject();
        // The order's name is the link followed by a newline; a comment, when there is one, is
        // appended on its own line, as the second order shows.
        assertEquals("https://instagram.com/me\n", placed.get("name").getAsString());
        // 150,000 − 105,000 = 45,000, the price this service takes from the wallet.
        assertEquals(105000, main.user().get("wallet").getAsInt());
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.viewPagerFragment);
        ViewPager2 pager = main.view(R.id.pager);
        // Pager page 1 is the tab whose list holds the orders.
        AppRule.waitFor(() -> pager.getCurrentItem() == 1);
        // Two rows: the filter row, which is always first, and the one placed order.
        AppRule.waitFor(() -> main.view(R.id.recycler) != null && main.<RecyclerView>view(R.id.recycler).getAdapter().getItemCount() == 2);
        // Back from a screen opened on the profile tab, the pager stays on that tab.
        main.<TabLayout>view(R.id.home_bottom_tabs).getTabAt(3).select();
        AppRule.waitFor(() -> main.view(R.id.change_password) != null);
        main.<View>view(R.id.change_password).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.changePasswordFragment);
        main.<View>view(R.id.back).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.viewPagerFragment);
        // Page 3, the profile tab, is kept rather than reset to page 0.
        assertEquals(3, main.<ViewPager2>view(R.id.pager).getCurrentItem());

        // A second order, with a comment, is in the Orders tab that opens after it, with no refresh.
        main.controller.get().getTimer().cancel();
        main.controller.get().setTimer(new java.util.Timer());
        main.<TabLayout>view(R.id.home_bottom_tabs).getTabAt(0).select();
        AppRule.waitFor(() -> main.view(R.id.recycler_home) != null);
        openService(0, 1, 0);
        ((EditText) main.view(R.id.etCommentInfo)).setText("Great reel");
        order("https://instagram.com/you");
        // The != sheet check skips the first order's sheet, which getLatestDialog could otherwise
        // still return.
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog() != sheet);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_add).performClick();
        AppRule.waitFor(() -> main.user().getAsJsonArray("orders").size() == 2);
        // The link and the comment each end with a newline, and the comment line carries the
        // prefix Comment: .
        assertEquals("https://instagram.com/you\nComment: Great reel\n", main.user().getAsJsonArray("orders").get(1).getAsJsonObject().get("name").getAsString());
        AppRule.waitFor(() -> main.view(R.id.recycler) != null && main.<RecyclerView>view(R.id.recycler).getAdapter().getItemCount() == 3);
        // Position 1, just below the filter row, holds the newest order.
        assertEquals("#1002", MainRule.text(main.item(main.view(R.id.recycler), 1), R.id.order_id));
    }

    @Test
    public void shortWalletTopsUpThroughTheStoreAndThenPlacesTheOrder() {
        // A wallet of 10,000 is short of this service's 45,000 price, so pressing buy leads to the
        // top-up sheet.
        main.user().addProperty("wallet", 10000);
        openService(0, 0, 0);
        assertEquals("موجودی شما کافی نمیباشد", AppRule.toastAfter(() -> order("https://instagram.com/me")));
        Dialog sheet = topUpSheet(null);
        sheet.findViewById(R.id.payBtn).performClick();
        // With no purchase marked paid, pressing pay ends in this toast; the progress bar is
        // hidden and no order is made.
        AppRule.waitFor(() -> "پرداخت لفو شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.controller.get().getProgressBar().getVisibility());
        assertEquals(0, main.user().getAsJsonArray("orders").size());

        // With credit_50 marked paid, the next pay press goes on to place the order.
        PaymentConnection.markPaidForTest("credit_50");
        order("https://instagram.com/me");
        Dialog again = topUpSheet(sheet);
        again.findViewById(R.id.payBtn).performClick();
        AppRule.waitFor(() -> main.user().getAsJsonArray("orders").size() == 1);
        // 10,000 + top-up − 45,000 = 15,000, so the first option added 50,000.
        assertEquals(15000, main.user().get("wallet").getAsInt());
        AppRule.waitFor(() -> main.controller.get().getProgressBar().getVisibility() == View.GONE);

        // A second paid top-up waits for its own pay check, which the server refuses this time.
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.viewPagerFragment);
        main.<TabLayout>view(R.id.home_bottom_tabs).getTabAt(0).select();
        AppRule.waitFor(() -> main.view(R.id.recycler_home) != null);
        main.user().addProperty("wallet", 10000);
        openService(0, 0, 0);
        order("https://instagram.com/me");
        Dialog third = topUpSheet(again);
        // The top-level payments list is replaced with an empty array before pay is pressed; the
        // server then answers no such payment, and the order count stays at 1.
        main.server.state.add("payments", new JsonArray());
        PaymentConnection.markPaidForTest("credit_50");
        assertEquals("no such payment", AppRule.toastAfter(() -> third.findViewById(R.id.payBtn).performClick()));
        assertEquals(1, main.user().getAsJsonArray("orders").size());
    }

    @Test
    public void orderListPagesCountsFiltersAndCopies() {
        JsonArray orders = main.user().getAsJsonArray("orders");
        // Orders 1001 to 1025; the first four have status 2 and the rest have status 0.
        for (int i = 1; i <= 25; i++) {
            orders.add(order(i, i <= 4 ? 2 : 0));
        }
        main.start();
        TabLayout tabs = main.view(R.id.home_bottom_tabs);
        tabs.getTabAt(1).select();
        // 21 rows: the filter row plus a first page of 20 orders.
        AppRule.waitFor(() -> main.view(R.id.notif) != null && main.<RecyclerView>view(R.id.recycler).getAdapter().getItemCount() == 21);
        RecyclerView list = main.view(R.id.recycler);
        // The filter row holds three chips, and the first one's text carries the total count, 25.
        AppRule.waitFor(() -> ((android.view.ViewGroup) main.item(list, 0)).getChildCount() == 3);
        assertEquals("همه (25)", ((TextView) ((android.view.ViewGroup) main.item(list, 0)).getChildAt(0)).getText().toString());

        OrderListFragment fragment = (OrderListFragment) FragmentManager.findFragment(list);
        // The fragment's scroll listener is driven by hand: a drag starts, row 20 is scrolled to
        // and laid out, and onScrolled then loads the next page, giving 1 + 25 = 26 rows.
        fragment.getScrollListener().onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        list.scrollToPosition(20);
        main.item(list, 20);
        fragment.getScrollListener().onScrolled(list, 0, 10);
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 26);
        // The 15-second refresh brings a new order in on top and keeps the pages loaded.
        orders.add(order(26, 2));
        main.controller.get().refreshOrders();
        // 27 = the filter row + 26 orders; the new order is added on top and the second page stays
        // loaded.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 27);
        list.scrollToPosition(0);
        assertEquals("#1026", MainRule.text(main.item(list, 1), R.id.order_id));
        android.view.ViewGroup filters = (android.view.ViewGroup) main.item(list, 0);
        for (int i = 0; i < filters.getChildCount(); i++) {
            // This chip stands for status 2, with the four status-2 orders counted at load.
            if (((TextView) filters.getChildAt(i)).getText().toString().equals("2 (4)")) {
                filters.getChildAt(i).performClick();
            }
        }
        // 6 rows: the filter row and the five status-2 orders, 1001 to 1004 and 1026.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("#1026", MainRule.text(main.item(list, 1), R.id.order_id));
        // Under the status filter, the refresh brings only that status's new orders.
        orders.add(order(27, 0));
        orders.add(order(28, 2));
        int asked = main.calls("orderListSts");
        main.controller.get().refreshOrders();
        // One more orderListSts call, and only 1028 is added, giving 7 rows, because 1027 has
        // status 0.
        AppRule.waitFor(() -> main.calls("orderListSts") == asked + 1 && list.getAdapter().getItemCount() == 7);
        assertEquals("#1028", MainRule.text(main.item(list, 1), R.id.order_id));
        // Newest first under the filter: position 1 holds 1028, position 2 holds 1026, and
        // position 3 holds 1004.
        assertEquals("#1004", MainRule.text(main.item(list, 3), R.id.order_id));
        main.item(list, 1).findViewById(R.id.copy_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the id on the clipboard without the # shown on screen.
        assertEquals("1028", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ((android.view.ViewGroup) main.item(list, 0)).getChildAt(0).performClick();
        // The first chip clears the filter and reloads a single page, 1 + 20 = 21 rows, instead of
        // the 27 loaded before.
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    /**
     * orderId is 1000 + i, shown on screen as #100i style ids such as #1026. The createdAt seconds
     * grow with i, so a higher i is a later order.
     */
    private static JsonObject order(int i, int status) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(1000 + i));
        order.addProperty("name", "https://instagram.com/u" + i);
        order.addProperty("service", "likes");
        order.addProperty("price", 1000);
        order.addProperty("sts", status);
        order.addProperty("createdAt", "2026-12-01T10:00:" + (10 + i));
        return order;
    }

    @Test
    public void serverRefusalShowsTheFailureDialogWithItsMessage() {
        openService(0, 0, 0);
        // The wallet is emptied only after the screen has loaded it, so the sheet still opens and
        // the server itself refuses the order.
        main.user().addProperty("wallet", 0);
        order("https://instagram.com/me");
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_add).performClick();
        // The failure dialog replaces the sheet as the latest dialog, and its message field shows
        // the server's text.
        AppRule.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        assertEquals("not enough credit", MainRule.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
        // Buy is enabled again after a refusal, so the order can be retried.
        assertTrue(main.<View>view(R.id.buy).isEnabled());

        // With the server out of reach, the failure shows too and the order can be sent again.
        Dialog refused = ShadowDialog.getLatestDialog();
        // Once the server is stopped the request cannot connect, and the dialog shows a fixed
        // message instead of a server text.
        main.server.stop();
        order("https://instagram.com/me");
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_add).performClick();
        AppRule.waitFor(() -> ShadowDialog.getLatestDialog() != refused && !(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        assertEquals("Could not reach the server", MainRule.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
        assertTrue(main.<View>view(R.id.buy).isEnabled());
    }
}
