/*
 * RecyclerView adapter for payment option rows, backed by an AsyncListDiffer of Data. Rows are
 * built by hand from item_pay and sized from the parent's width. PayItemClickListener reads
 * listener, parent and selectedBinding from this adapter, so the callback must be assigned before
 * rows are tapped. parent is filled in only once a row has been created.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemPayBinding;

import com.cylanex.store.R;
import com.cylanex.store.models.payment.Data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PaymentItemAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer<Data> differ;
    /**
     * Null until a caller assigns it; a click while it is null makes PayItemClickListener throw.
     */
    public OnItemClickListener listener;
    /**
     * The last parent passed to onCreateViewHolder; it is handed on to the click callback.
     */
    public ViewGroup parent;
    /**
     * Binding of the row currently shown as selected, or null before any click.
     * PayItemClickListener resets it and then replaces it.
     */
    public ItemPayBinding selectedBinding;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemPayBinding binding;

        public ItemViewHolder(ItemPayBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Data data, ViewGroup viewGroup);
    }

    public PaymentItemAdapter() {
        PaymentItemDiffCallback differCallback = new PaymentItemDiffCallback();
        // The differ compares items with PaymentItemDiffCallback and reports list changes to this
        // adapter.
        this.differ = new AsyncListDiffer<Data>(this, differCallback);
    }

    @Override
    public final int getItemCount() {
        List<Data> list = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        List<Data> list = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
        Data data = list.get(position);
        ItemPayBinding binding = itemViewHolder.binding;
        binding.name.setText(data.getName());
        // The price view shows only one of two fixed unit labels, chosen by price. A price of
        // 1000000 or more gets the first label; 999999 gets the second.
        binding.price.setText(data.getPrice() >= 1000000 ? "میلیون تومان" : "هزار تومان");
        // A new listener is made on every bind and replaces the previous one on itemLayout.
        PayItemClickListener payItemClickListener = new PayItemClickListener(this, position, itemViewHolder);
        binding.itemLayout.setOnClickListener(payItemClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.parent = viewGroup;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(R.layout.item_pay, viewGroup, false);
        // viewId tracks the lookup in progress, so the exception below names the missing child.
        // For example, it names R.id.price if main, name and normal were found but price was not.
        int viewId = R.id.main;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.main);
        if (linearLayoutCompat != null) {
            viewId = R.id.name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
            if (nameView != null) {
                viewId = androidx.core.R.id.normal;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, androidx.core.R.id.normal);
                if (linearLayoutCompat2 != null) {
                    viewId = R.id.price;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.price);
                    if (textView != null) {
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        viewId = R.id.selected;
                        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.selected);
                        if (linearLayoutCompat3 != null) {
                            // The root FrameLayout is passed both as root and as itemLayout, so
                            // the click listener set on itemLayout covers the whole row.
                            ItemPayBinding binding = new ItemPayBinding(frameLayout, linearLayoutCompat, nameView, linearLayoutCompat2, textView, frameLayout, linearLayoutCompat3);
                            // Three items fit across the list
                            int measuredWidth = (int) (((double) viewGroup.getMeasuredWidth()) / 3.1d);
                            // Example: a measured width of 930 px gives 930 / 3.1 = 300, so each
                            // row is at least 300 by 300. Before the parent is measured its width
                            // reads 0, and the minimum is then 0.
                            linearLayoutCompat.setMinimumHeight(measuredWidth);
                            linearLayoutCompat.setMinimumWidth(measuredWidth);
                            return new ItemViewHolder(binding);
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException(str.concat(resourceName));
    }
}
