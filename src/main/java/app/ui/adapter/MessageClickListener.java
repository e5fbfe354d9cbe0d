package app.ui.adapter;

import android.view.View;

import binding.ChatMessageBinding;
import com.cylanex.store.models.ticket.msg.Data;

/**
 * A tap on a message bubble; it has no action of its own.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final ChatMessageBinding binding;
    public final Data message;

    public MessageClickListener(ChatMessageBinding binding, Data message) {
        this.binding = binding;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
    }
}
