/*
 * Holds the views of one item_inside entry under a FrameLayout root: an image, a button, a title
 * and three text views named one, two and three. It has no lookup of its own and returns the root
 * from getRoot.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of layout item_inside.
 */
public final class ItemInsideBinding {
    public final FrameLayout root;
    public final AppCompatButton button;
    public final AppCompatImageView image;
    public final TextView one;
    /**
     * rootview is an inner LinearLayoutCompat, a different field from root, and getRoot never
     * returns it.
     */
    public final LinearLayoutCompat rootview;
    public final TextView three;
    public final TextView title;
    public final TextView two;

    public ItemInsideBinding(FrameLayout root, AppCompatButton button, AppCompatImageView image, TextView one, LinearLayoutCompat rootview, TextView three, TextView title, TextView two) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.one = one;
        this.rootview = rootview;
        this.three = three;
        this.title = title;
        this.two = two;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
