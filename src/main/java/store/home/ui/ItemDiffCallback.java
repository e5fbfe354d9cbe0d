/*
 * Compares HomeAdapter items for its differ. Items with equal ids, including two null ids, are the
 * same item, and items equal by equals count as unchanged.
 */
package store.home.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.cylanex.store.models.home.body.Data;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Data> {

    @Override
    public final boolean areContentsTheSame(@NonNull Data old,
                     @NonNull Data newItem) {
        return Intrinsics.areEqual(newItem, old);
    }

    @Override
    public final boolean areItemsTheSame(@NonNull Data old, @NonNull Data newItem) {
        return Intrinsics.areEqual(old.getId(), newItem.getId());
    }
}
