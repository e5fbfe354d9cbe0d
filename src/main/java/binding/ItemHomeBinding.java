/*
 * Holds the views of one item_home entry: a title, a description, an image and an inner container.
 * It stores only the references handed to the constructor.
 */
package binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of layout item_home.
 */
public final class ItemHomeBinding {
    public final LinearLayoutCompat root;
    public final TextView description;
    public final AppCompatImageView image;
    public final LinearLayoutCompat container;
    public final TextView title;

    /**
     * root and container are both LinearLayoutCompat, and getRoot returns root, the first
     * argument.
     */
    public ItemHomeBinding(LinearLayoutCompat root, TextView description, AppCompatImageView image, LinearLayoutCompat container, TextView title) {
        this.root = root;
        this.description = description;
        this.image = image;
        this.container = container;
        this.title = title;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

}
