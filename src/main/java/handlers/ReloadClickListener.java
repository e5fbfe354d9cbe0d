/*
 * A click listener on a ticket's message screen that asks the fragment to load the messages again.
 */
package handlers;

import android.view.View;

import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment;

/**
 * Reloads a ticket's messages.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageTicketFragment fragment;

    public ReloadClickListener(int kind, MessageTicketFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each click calls loadMessages again, so repeated taps request repeated loads.
        fragment.loadMessages();
    }
}
