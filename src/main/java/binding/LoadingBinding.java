package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a root FrameLayout and its ProgressBar. No lookups happen here.
 */
public final class LoadingBinding {
    public final FrameLayout root;

    public final ProgressBar progressBar;

    public LoadingBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }
}
