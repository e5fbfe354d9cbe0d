/*
 * Feeds a RecyclerView a list of strings, each shown as one text row prefixed with ". ". Lists
 * arrive through differ.submitList, where AsyncListDiffer compares them with the current list and
 * dispatches item changes to this adapter. Item count and binding both read differ.getCurrentList,
 * so they work from the same list.
 */
package app.ui;

import binding.TextItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class OptionsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Public so callers can submit lists directly; the differ holds the data, and the adapter
     * keeps no list of its own.
     */
    public final androidx.recyclerview.widget.AsyncListDiffer<String> differ;

    public OptionsAdapter() {
        OptionsDiffCallback diffCallback2 = new OptionsDiffCallback();
        androidx.recyclerview.widget.AsyncListDiffer<String> asyncListDiffer = new androidx.recyclerview.widget.AsyncListDiffer<>(this, diffCallback2);
        differ = asyncListDiffer;
    }

    @Override
    public final int getItemCount() {
        List<String> currentList = differ.getCurrentList();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        return currentList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        List<String> currentList = differ.getCurrentList();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        String option = currentList.get(p);
        // For example, the option "Bug fixes" appears as ". Bug fixes".
        optionViewHolder.binding.text.setText(". " + option);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        TextItemBinding binding = TextItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new OptionViewHolder(binding);
    }

    public final class OptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final TextItemBinding binding;

        public OptionViewHolder(TextItemBinding binding) {
            // The binding's text view is the item's root view, so each row is that single view.
            super(binding.text);
            this.binding = binding;
        }
    }
}
