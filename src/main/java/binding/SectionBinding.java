/*
 * Holds a section's title, list and footer text under a linear root, with two extra field names
 * for the same views.
 */
package binding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class SectionBinding {
    public final LinearLayoutCompat root;

    public final TextView footer;
    public final RecyclerView recycler;
    public final TextView title;
    public final TextView count;
    public final RecyclerView recyclerInside;

    public SectionBinding(LinearLayoutCompat root, TextView title, RecyclerView recycler, TextView footer) {
        this.root = root;
        this.footer = footer;
        this.recycler = recycler;
        this.title = title;
        // count and footer are the same TextView, as are recyclerInside and recycler, so writing
        // through either name changes one view.
        this.count = footer;
        this.recyclerInside = recycler;
    }
}
