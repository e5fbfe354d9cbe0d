/*
 * Tells AsyncListDiffer how to compare discount items: two items are the same row when their ids
 * are equal, and unchanged when the whole objects are equal by equals.
 */
package app.discount;

import androidx.recyclerview.widget.DiffUtil;

import com.cylanex.store.models.discount.Data;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Data oldParam = (Data) oldItem;
        Data newParam = (Data) newItem;
        return Intrinsics.areEqual(newParam, oldParam);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Data oldParam = (Data) oldItem;
        Data newParam = (Data) newItem;
        // Two null ids count as equal here.
        return Intrinsics.areEqual(oldParam.getId(), newParam.getId());
    }
}
