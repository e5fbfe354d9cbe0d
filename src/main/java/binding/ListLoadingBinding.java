/*
 * Bundles a frame root with an icon, a progress bar and a recycler list for a list screen with a
 * loading state; the caller supplies all four views.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLoadingBinding {
    public final FrameLayout root;

    public final AppCompatImageView icon;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;

    public ListLoadingBinding(FrameLayout root, AppCompatImageView icon, ProgressBar progressBar, RecyclerView recycler) {
        this.root = root;
        this.icon = icon;
        this.progressBar = progressBar;
        this.recycler = recycler;
    }
}
