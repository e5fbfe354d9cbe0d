/*
 * Bundles a frame root with an icon, a progress bar and a recycler list in one object; the views
 * are supplied by the caller rather than inflated here.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final FrameLayout root;

    public final AppCompatImageView icon;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;

    public ListBinding(FrameLayout root, AppCompatImageView icon, ProgressBar progressBar, RecyclerView recycler) {
        this.root = root;
        this.icon = icon;
        this.progressBar = progressBar;
        this.recycler = recycler;
    }
}
