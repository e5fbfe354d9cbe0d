/*
 * Wraps the main activity's root frame and its progress bar, both produced by the inflate method
 * from the activity layout.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cylanex.store.R;

public final class LoadingBinding {
    public final FrameLayout root;

    public final ProgressBar progressBar;

    public LoadingBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    /** The main activity's layout: its navigation host under a progress bar. */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the activity must pass root to setContentView; the cast
        // requires the layout's root to be a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_main, null, false);
        // findViewById yields null when loadingmain is absent, and no exception is raised here, so
        // progressBar can be null.
        return new LoadingBinding(root, root.findViewById(R.id.loadingmain));
    }
}
