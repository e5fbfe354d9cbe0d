/*
 * Bundles a frame root with an icon, a progress bar and a recycler list so a grid screen reaches
 * its loading and content views through one object supplied by the caller.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class GridLoadingBinding {
    public final FrameLayout root;

    public final AppCompatImageView icon;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;

    public GridLoadingBinding(FrameLayout root, AppCompatImageView icon, ProgressBar progressBar, RecyclerView recycler) {
        this.root = root;
        this.icon = icon;
        this.progressBar = progressBar;
        this.recycler = recycler;
    }
}
