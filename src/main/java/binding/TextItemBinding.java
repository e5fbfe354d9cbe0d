/*
 * Wraps a layout whose only view is a TextView. inflate builds item_text without attaching it, and
 * the binding exposes that one view as both root and text.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylanex.store.R;

public final class TextItemBinding {
    public final TextView root;

    public final TextView text;

    public TextItemBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is passed so the item gets that parent's layout params, but attaching is left to
        // the caller, such as a RecyclerView adapter.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (root != null) {
            // The cast requires the layout's root element to be a TextView.
            return new TextItemBinding((TextView) root, (TextView) root);
        }

        throw new NullPointerException("rootView");
    }
}
