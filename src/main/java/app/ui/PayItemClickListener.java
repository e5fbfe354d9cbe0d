/*
 * Click handler for one payment row. It looks up the row's Data in the adapter's differ list and
 * passes it, with the adapter's parent view, to the adapter's OnItemClickListener. It then moves
 * the selection highlight from the previously selected row to this one. The selection is state
 * shared through the adapter's selectedBinding field, which this listener both reads and
 * overwrites. The adapter's listener and parent must be set before any click, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.ui.PaymentItemAdapter.ItemViewHolder;
import app.ui.PaymentItemAdapter.OnItemClickListener;

import binding.ItemPayBinding;

import com.cylanex.store.R;
import com.cylanex.store.models.payment.Data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class PayItemClickListener implements View.OnClickListener {
    public final PaymentItemAdapter owner;
    public final ItemViewHolder holder;
    /**
     * The position captured when this item was bound. A click reads the holder's current position
     * instead, since a row that only moved is not bound again.
     */
    public final int position;

    public PayItemClickListener(PaymentItemAdapter paymentItemAdapter, int position, ItemViewHolder itemViewHolder) {
        this.owner = paymentItemAdapter;
        this.position = position;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PaymentItemAdapter paymentItemAdapter = this.owner;
        ItemViewHolder itemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
        OnItemClickListener onItemClickListener = paymentItemAdapter.listener;
        ViewGroup viewGroup = null;
        if (onItemClickListener != null) {
            List<Data> list = paymentItemAdapter.differ.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
            Data data = list.get(itemViewHolder.getBindingAdapterPosition());
            // parent is stored by the adapter's onCreateViewHolder; if it is unset, the click
            // throws instead of passing null on.
            ViewGroup viewGroup2 = paymentItemAdapter.parent;
            if (viewGroup2 != null) {
                viewGroup = viewGroup2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_parent");
                throw null;
            }
            // The callback runs before the highlight changes, so during the call selectedBinding
            // still points at the old row.
            onItemClickListener.onItemClick(data, viewGroup);
            // Reset the previously selected item before highlighting this one
            ItemPayBinding previousBinding = paymentItemAdapter.selectedBinding;
            View view2 = itemViewHolder.itemView;
            // On the first click selectedBinding is null, so only the current row is styled.
            if (previousBinding != null) {
                previousBinding.selected.setVisibility(View.GONE);
                previousBinding.normal.setVisibility(View.VISIBLE);
                int color = ContextCompat.getColor(view2.getContext(), R.color.balance_color);
                previousBinding.price.setTextColor(color);
                int color2 = ContextCompat.getColor(view2.getContext(), R.color.title_color_2);
                previousBinding.name.setTextColor(color2);
            }
            ItemPayBinding currentBinding = itemViewHolder.binding;
            currentBinding.normal.setVisibility(View.GONE);
            currentBinding.selected.setVisibility(View.VISIBLE);
            int color3 = ContextCompat.getColor(view2.getContext(), R.color.first_color);
            currentBinding.price.setTextColor(color3);
            int color4 = ContextCompat.getColor(view2.getContext(), R.color.balance_color);
            currentBinding.name.setTextColor(color4);
            // The binding is remembered rather than the position, so the next click restyles that
            // view directly. Clicking the same row again first resets it and then highlights it
            // again.
            paymentItemAdapter.selectedBinding = currentBinding;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onItemCLick");
        throw null;
    }
}
