/*
 * Drives the Support tab of the main screen against the server held by MainRule. The tests edit
 * that server's JSON state to seed tickets and check its call counts and received images.
 * supportTab() starts the app, opens the third bottom tab and returns the ticket list, so any
 * seeding such as answeredTicket() must happen before it for the first list request to include it.
 * From the list, a test opens a ticket thread, sends text or an image, reloads, and checks the
 * rows, toasts and navigation that result.
 */
package com.cylanex.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ImagePopupDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The Support tab: tickets listed, opened, answered, and a new one sent. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {
    @Rule
    public final MainRule main = new MainRule();

    @BeforeClass
    public static void pointAppAtServer() {
        assertTrue(AppRule.PORT > 0);
    }

    private JsonArray tickets() {
        // The first user's tickets in the server's JSON state; adding here seeds what the server
        // lists.
        return main.server.state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("tickets");
    }

    /**
     * Must run after any seeding, since the app asks for the list once the tab opens. Callers
     * still wait for the row count, which fills in later.
     */
    private RecyclerView supportTab() {
        main.start();
        // The host has no shared storage until told, and the thread's storage check looks at it.
        ShadowEnvironment.addExternalDir("sdcard");
        TabLayout tabs = main.view(R.id.home_bottom_tabs);
        // Index 2 is the Support tab of the bottom bar.
        tabs.getTabAt(2).select();
        AppRule.waitFor(() -> main.view(R.id.add_ticket) != null && main.view(R.id.recycler) != null);
        return main.view(R.id.recycler);
    }

    @Test
    public void newTicketNeedsBothFieldsAndThenShowsInTheList() {
        supportTab();
        // Opening the form and backing out first checks that back returns to the pager before the
        // real attempt.
        main.<View>view(R.id.add_ticket).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.addTicketFragment);
        main.<View>view(R.id.back).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.viewPagerFragment);
        main.<View>view(R.id.add_ticket).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.addTicketFragment);
        // Clicking send with both fields still empty must give this toast.
        assertEquals("لطفا فیلد های خالی رو وارد کنید", AppRule.toastAfter(() -> main.<View>view(R.id.add_ticket).performClick()));
        ((EditText) main.view(R.id.subject_input)).setText("Late order");
        ((EditText) main.view(R.id.body_input)).setText("Order 1001 has not started");
        assertEquals("موفقیت امیز بود", AppRule.toastAfter(() -> main.<View>view(R.id.add_ticket).performClick()));
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.viewPagerFragment);
        AppRule.waitFor(() -> main.view(R.id.recycler) != null
                && main.<RecyclerView>view(R.id.recycler).getAdapter().getItemCount() == 1);
        View row = main.item(main.view(R.id.recycler), 0);
        assertEquals("Late order", MainRule.text(row, R.id.subject));
        // The row shows the show_id with a leading #. The server numbers this first ticket 5001,
        // the same id that answeredTicket seeds.
        assertEquals("#5001", MainRule.text(row, R.id.idticket));
        // This is the status text for a new ticket, unlike the texts for status 3 and status 2
        // checked in the tests below.
        assertEquals("در انتظار پاسخ", MainRule.text(row, R.id.show_details));
    }

    /** A ticket answered by support, with one message from each side. */
    private void answeredTicket() {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", "t1");
        ticket.addProperty("show_id", "5001");
        // Status 3 gives the list text checked in the thread test; the closed-ticket test rewrites
        // it to 2.
        ticket.addProperty("sts", 3);
        ticket.addProperty("subject", "Late order");
        ticket.addProperty("createdAt", "2026-12-01T10:00:00");
        JsonArray messages = new JsonArray();
        for (String[] m : new String[][] {{"Order 1001 has not started", "user"}, {"It starts today", "admin"}}) {
            JsonObject message = new JsonObject();
            // Ids run 1 then 2, taken from the array's size before each add.
            message.addProperty("id", String.valueOf(messages.size() + 1));
            message.addProperty("createdAt", "2026-12-01T10:00:00");
            message.addProperty("text", m[0]);
            // rule decides the side: the user line lands in user_text_body and the admin line in
            // admin_text_body.
            message.addProperty("rule", m[1]);
            messages.add(message);
        }
        ticket.add("messages", messages);
        tickets().add(ticket);
    }

    @Test
    public void threadShowsBothSidesAndSendsText() {
        answeredTicket();

        RecyclerView list = supportTab();
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("پاسخ داده شد", MainRule.text(main.item(list, 0), R.id.show_details));
        main.item(list, 0).findViewById(R.id.show_details).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.messageTicketFragment);
        RecyclerView thread = main.view(R.id.recycler_msg);
        AppRule.waitFor(() -> thread.getAdapter().getItemCount() == 2);
        // The admin reply is the second row, in the admin body view.
        assertEquals("It starts today", MainRule.text(main.item(thread, 1), R.id.admin_text_body));

        main.<View>view(R.id.reload).performClick();
        // Opening the thread was the first getTicketListMsg call, so reload must bring the count
        // to 2.
        AppRule.waitFor(() -> main.calls("getTicketListMsg") == 2);
        assertEquals("لطفا پیام خود را وارد نمایید", AppRule.toastAfter(() -> main.<View>view(R.id.cvAddTicket).performClick()));
        // The empty send gave only a toast; no message reached the server.
        assertEquals(0, main.calls("addMsgTicketList"));
        ((EditText) main.view(R.id.etMessage)).setText("Thanks");
        main.<View>view(R.id.cvAddTicket).performClick();
        AppRule.waitFor(() -> thread.getAdapter().getItemCount() == 3);
        assertEquals("Thanks", MainRule.text(main.item(thread, 2), R.id.user_text_body));
        // A successful send clears the input.
        assertEquals("", ((EditText) main.view(R.id.etMessage)).getText().toString());

        // Opened again, the thread waits for its own answer instead of showing the last one.
        main.<View>view(R.id.back).performClick();
        AppRule.waitFor(() -> main.nav().getCurrentDestination().getId() == R.id.viewPagerFragment);
        // While holding the state object's lock during the reopen, the test checks that the fourth
        // thread request is already counted but the list is still empty. This shows that nothing
        // from the previous opening is reused.
        synchronized (main.server.state) {
            main.item(list, 0).findViewById(R.id.show_details).performClick();
            AppRule.waitFor(() -> main.calls("getTicketListMsg") == 4);
            assertEquals(0, main.<RecyclerView>view(R.id.recycler_msg).getAdapter().getItemCount());
        }
        // After the lock is released, the three messages, including Thanks, arrive.
        AppRule.waitFor(() -> main.<RecyclerView>view(R.id.recycler_msg).getAdapter().getItemCount() == 3);
    }

    @Test
    public void aClosedTicketHidesTheReplyBar() {
        answeredTicket();
        // Status 2 gives the closed text and, once the ticket is opened, a hidden reply bar.
        tickets().get(0).getAsJsonObject().addProperty("sts", 2);
        RecyclerView list = supportTab();
        AppRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("بسته شد", MainRule.text(main.item(list, 0), R.id.show_details));
        main.item(list, 0).findViewById(R.id.show_details).performClick();
        AppRule.waitFor(() -> main.view(R.id.recycler_msg) != null);
        assertEquals(View.GONE, main.controller.get().findViewById(R.id.pasokh).getVisibility());
    }

    @Test
    public void aFailedListShowsTheServersMessageAndReloadAsksAgain() {
        // The server's user gets a different token from the one the app sends, so the first list
        // request fails and its error text becomes the toast.
        main.user().addProperty("token", "t-2");
        assertEquals("session expired", AppRule.toastAfter(() -> {
            main.start();
            main.<TabLayout>view(R.id.home_bottom_tabs).getTabAt(2).select();
        }));
        main.user().addProperty("token", "t-1");
        answeredTicket();
        // Only the failed request has been made so far; reload must ask again and now get the
        // seeded ticket.
        assertEquals(1, main.calls("getTicketList"));
        main.<View>view(R.id.reload).performClick();
        AppRule.waitFor(() -> main.view(R.id.recycler) != null
                && main.<RecyclerView>view(R.id.recycler).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPickedImageIsSentWithTheMessageAndOpensInThePopup() throws Exception {
        answeredTicket();
        RecyclerView list = supportTab();
        main.item(list, 0).findViewById(R.id.show_details).performClick();
        AppRule.waitFor(() -> main.view(R.id.recycler_msg) != null);
        RecyclerView thread = main.view(R.id.recycler_msg);
        AppRule.waitFor(() -> thread.getAdapter().getItemCount() == 2);

        main.<View>view(R.id.ibAttachment).performClick();
        // The attach button starts a picker for any image type, and the test supplies the picker's
        // answer itself below.
        Intent picker = shadowOf(main.controller.get()).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        // A real 2x2 PNG on disk, so the app reads and uploads actual bytes that can be compared
        // afterwards.
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Handing back RESULT_OK with the file's Uri acts as the picker's answer; the preview bar
        // must then show.
        shadowOf(main.controller.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(main.<View>view(R.id.llSelectedImage).isShown());

        ((EditText) main.view(R.id.etMessage)).setText("The receipt");
        main.<View>view(R.id.cvAddTicket).performClick();
        AppRule.waitFor(() -> thread.getAdapter().getItemCount() == 3);
        // The first image the server received must equal the file byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), main.server.images.values().iterator().next());
        View image = main.item(thread, 2).findViewById(R.id.user_image_body);
        assertTrue(image.isShown());
        image.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImagePopupDialog);
        // The popup loads the picture from the app's own server, and a long press saves it.
        ImageView popup = ShadowDialog.getLatestDialog().findViewById(R.id.imgPopup);
        // The drawable becomes a bitmap only after the load completes, so the test waits for it.
        AppRule.waitFor(() -> popup.getDrawable() instanceof BitmapDrawable);
        assertEquals("\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", AppRule.toastAfter(popup::performLongClick));
    }
}
