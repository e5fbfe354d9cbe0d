/*
 * Comparison rules for ticket list Data in AsyncListDiffer. Both checks use whole-object equality,
 * so any changed field makes an entry count as a different item rather than an updated one.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.cylanex.store.models.ticket.list.Data;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		Data data = (Data) oldItem;
		return Intrinsics.areEqual((Data) newItem, data);
	}

	@Override
	public final boolean areItemsTheSame(Object oldItem, Object newItem) {
		return Intrinsics.areEqual((Data) oldItem, (Data) newItem);
	}
}
