/*
 * Holds the views of the order list screen: a RecyclerView, a progress bar, an error text and
 * three images named nightMode, notif and notifOrange. It stores what the constructor receives and
 * exposes the FrameLayout root.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_order_list.
 */
public final class OrderListFragmentBinding {
    public final FrameLayout root;
    public final TextView error;
    public final ProgressBar loading;
    public final AppCompatImageView nightMode;
    /**
     * notif and notifOrange are two distinct image views, passed separately.
     */
    public final AppCompatImageView notif;
    public final AppCompatImageView notifOrange;
    public final RecyclerView recycler;

    public OrderListFragmentBinding(FrameLayout root, TextView error, ProgressBar loading, AppCompatImageView nightMode, AppCompatImageView notif, AppCompatImageView notifOrange, RecyclerView recycler) {
        this.root = root;
        this.error = error;
        this.loading = loading;
        this.nightMode = nightMode;
        this.notif = notif;
        this.notifOrange = notifOrange;
        this.recycler = recycler;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
