/*
 * Binds items into TabItemBinding rows, each with a title and a Glide-loaded icon, and reports
 * clicks to an ImageItemClickListener. Each report carries the item, a parent ViewGroup and the
 * row position. Items come from an AsyncListDiffer compared by ImageDiffCallback. The parent
 * passed on a click is whichever one onCreateViewHolder last received.
 */
package store.home.ui;

import binding.TabItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cylanex.store.models.home.Data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /**
     * Recorded by onCreateViewHolder and handed to the listener unchanged on every click.
     */
    public ViewGroup parent;

    /**
     * Must be set before any row is clicked; the click lambda calls it directly.
     */
    public ImageItemClickListener listener;

    public final AsyncListDiffer<Data> differ =
            new AsyncListDiffer<>(this, new ImageDiffCallback());

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public final TabItemBinding binding;

        public ImageViewHolder(TabItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface ImageItemClickListener {
        void onItemClick(Data item, ViewGroup parent, int position);
    }

    /**
     * The context argument is not kept; Glide takes its context from each holder's view.
     */
    public ImageAdapter(Context context) { }

    @Override
    public final void onBindViewHolder(@NonNull ImageViewHolder holder,
                                 int position) {

        List<Data> currentList = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        Data data = currentList.get(position);
        TabItemBinding binding = holder.binding;

        binding.title.setText(data.getName());

        // fitCenter scales the loaded image to fit inside the icon view while keeping its aspect
        // ratio.
        RequestBuilder request = Glide.with(holder.itemView.getContext())
                .load(data.getImg());
        ((RequestBuilder) request.fitCenter())
                .into(binding.icon);

        // The holder's position at click time: a row that only moved is not bound again.
        binding.container.setOnClickListener(view ->
                listener.onItemClick(differ.getCurrentList().get(holder.getBindingAdapterPosition()), parent, holder.getBindingAdapterPosition()));
    }

    @NonNull
    @Override
    public final ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {

        // Overwritten each time a holder is created, so it holds the most recent parent.
        this.parent = parent;

        return new ImageViewHolder(
                TabItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final int getItemCount() {
        List<Data> currentList = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        return currentList.size();
    }
}
