/*
 * Binds a tab item layout. inflate builds the layout under an optional parent and checks that
 * clImage, image and name all exist. It returns a binding whose fields point at those views, and
 * throws a NullPointerException naming the first missing ID. The constructor stores each view
 * under two names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylanex.store.R;

public final class TabItemBinding {
    public final LinearLayoutCompat root;

    public final LinearLayoutCompat container;
    public final AppCompatImageView icon;
    public final TextView title;
    public final AppCompatImageView image;
    public final TextView name;

    /**
     * icon and image hold the same view, as do title and name; when built by inflate, container
     * and root are also the same object.
     */
    public TabItemBinding(LinearLayoutCompat root, AppCompatImageView icon, TextView title, LinearLayoutCompat container) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.image = icon;
        this.name = title;
    }

    public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent rather than the new view, so
        // the lookups and the cast below then operate on parent.
        View root = inflater.inflate(R.layout.item_home_tablayout_tab, parent, attachToParent);
        // Only clImage's presence is required; if it is absent, the method throws before looking
        // up image or name.
        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.clImage)) != null) {
            // The image ID comes from androidx.appcompat's R, so the layout must use that library
            // ID.
            AppCompatImageView image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, androidx.appcompat.R.id.image);
            if (image != null) {
                TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.name);
                if (name != null) {
                    // One object serves as both root and container, and the cast requires the
                    // layout's outer element to be a LinearLayoutCompat.
                    LinearLayoutCompat linearlayoutcompat = (LinearLayoutCompat) root;
                    return new TabItemBinding(linearlayoutcompat, image, name, linearlayoutcompat);
                }

                throw new NullPointerException(
                        "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.name)));
            }

            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(androidx.appcompat.R.id.image)));
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.clImage)));
    }
}
