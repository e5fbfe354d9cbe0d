/*
 * DiffUtil item callback in which item identity and item contents are both decided by Data
 * equality. An edited item is therefore treated as one item removed and another inserted, not as
 * an item changed in place.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.cylanex.store.models.payment.Data;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Data data = (Data) obj;
        return Intrinsics.areEqual((Data) obj2, data);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual((Data) obj, (Data) obj2);
    }
}
