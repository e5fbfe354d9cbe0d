/*
 * Handles a click inside a row of either a DiscountAdapter or an ImageAdapter, chosen by kind: 0
 * means DiscountAdapter, and any other value means ImageAdapter. It walks up from the clicked view
 * to the row directly inside the RecyclerView and asks for that row's current adapter position.
 * The item at that position in the adapter's differ list is then passed to the adapter's listener.
 * Both adapters must have their listener set first, and an ImageAdapter its parent as well, or the
 * click throws.
 */
package app.discount;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylanex.store.models.discount.Data;

import store.home.ui.ImageAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        // The row's position now, not the one captured when the listener was built: a row that
        // only moved is not bound again. It indexes the differ's list as it stands at click time.
        View row = v;
        // Requires v to sit somewhere below a RecyclerView; the loop stops at the view whose
        // parent is the RecyclerView, which is the row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        int position = ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0: {
                DiscountAdapter discountAdapter = (DiscountAdapter) adapter;
                DiscountAdapter.OnItemClickListener onItemClickListener = discountAdapter.itemClickListener;
                // With no listener set, this throws UninitializedPropertyAccessException, so the
                // following throw is never reached.
                if (onItemClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemCLick");
                    throw null;
                }
                List currentList = discountAdapter.differ.getCurrentList();
                onItemClickListener.onItemClick(
                        (Data) currentList.get(position));
                return;
            }
            default: {
                // Any kind other than 0 must come with an ImageAdapter, or this cast throws
                // ClassCastException.
                ImageAdapter imageAdapter = (ImageAdapter) adapter;
                ImageAdapter.ImageItemClickListener imageItemClickListener = imageAdapter.listener;
                if (imageItemClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemCLick");
                    throw null;
                }
                List currentList2 = imageAdapter.differ.getCurrentList();
                com.cylanex.store.models.home.Data data =
                        (com.cylanex.store.models.home.Data) currentList2.get(position);
                ViewGroup viewGroup = imageAdapter.parent;
                if (viewGroup != null) {
                    // Passes on the item, the adapter's stored parent view group and the position
                    // read at click time.
                    imageItemClickListener.onItemClick(data, viewGroup, position);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_parent");
                    throw null;
                }
            }
        }
    }
}
