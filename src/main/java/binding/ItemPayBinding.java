/*
 * Holds the views of one item_pay entry: name and price texts plus three LinearLayoutCompat views
 * named main, normal and selected. It keeps only the references the constructor receives.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of layout item_pay.
 */
public final class ItemPayBinding {
    public final FrameLayout root;
    public final LinearLayoutCompat main;
    public final TextView name;
    public final LinearLayoutCompat normal;
    public final TextView price;
    /**
     * itemLayout is a FrameLayout of its own, apart from root, which is the one getRoot returns.
     */
    public final FrameLayout itemLayout;
    public final LinearLayoutCompat selected;

    public ItemPayBinding(FrameLayout root, LinearLayoutCompat main, TextView name, LinearLayoutCompat normal, TextView price, FrameLayout itemLayout, LinearLayoutCompat selected) {
        this.root = root;
        this.main = main;
        this.name = name;
        this.normal = normal;
        this.price = price;
        this.itemLayout = itemLayout;
        this.selected = selected;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
