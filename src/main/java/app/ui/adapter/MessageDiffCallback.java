/*
 * Tells AsyncListDiffer how to compare chat message Data. Two entries are the same message when
 * their ids are equal, and unchanged only when the whole objects are equal.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.cylanex.store.models.ticket.msg.Data;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		Data data = (Data) oldItem;
		return Intrinsics.areEqual((Data) newItem, data);
	}

	@Override
	public final boolean areItemsTheSame(Object oldItem, Object newItem) {
		Data oldData = (Data) oldItem;
		Data newData = (Data) newItem;
		return Intrinsics.areEqual(oldData.getId(), newData.getId());
	}
}
