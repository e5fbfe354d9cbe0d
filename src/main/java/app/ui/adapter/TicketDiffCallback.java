package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.cylanex.store.models.ticket.list.Data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item and content checks share one comparison of whole Data objects.
 */
public final class TicketDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean a(Object oldItem, Object newItem) {
		Data data = (Data) oldItem;
		return i_2.a((Data) newItem, data);
	}

	@Override
	public final boolean b(Object oldItem, Object newItem) {
		return i_2.a((Data) oldItem, (Data) newItem);
	}
}
