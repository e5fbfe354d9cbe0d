/*
 * Pairs a Spinner with the LinearLayoutCompat that contains it; callers pass both views in.
 */
package binding;

import android.widget.Spinner;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class SpinnerBinding {
    public final LinearLayoutCompat root;

    public final Spinner spinner;

    public SpinnerBinding(LinearLayoutCompat root, Spinner spinner) {
        this.root = root;
        this.spinner = spinner;
    }
}
