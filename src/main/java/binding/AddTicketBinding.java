/*
 * Holds direct references to the views of the add-ticket screen so that callers don't need
 * repeated lookups. The two inflate methods build the view tree from fragment_add_ticket, find
 * each view once by id and pass them to the constructor. rootView and progressView are second
 * names for the same button and progress bar.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.cylanex.store.R;

/**
 * Views of layout fragment_add_ticket.
 */
public final class AddTicketBinding {
    public final FrameLayout root;
    public final AppCompatImageView back;
    public final EditText subjectInput;
    public final EditText bodyInput;
    public final AppCompatButton addTicket;
    public final ProgressBar loading;
    public final AppCompatButton rootView;
    public final ProgressBar progressView;

    public AddTicketBinding(FrameLayout root, AppCompatImageView back, EditText subjectInput, EditText bodyInput, AppCompatButton addTicket, ProgressBar loading) {
        this.root = root;
        this.back = back;
        this.subjectInput = subjectInput;
        this.bodyInput = bodyInput;
        this.addTicket = addTicket;
        this.loading = loading;
        // rootView and progressView hold the same objects as addTicket and loading, so a change
        // made through either name shows on one view.
        this.rootView = addTicket;
        this.progressView = loading;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static AddTicketBinding inflate(LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    public static AddTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns parent rather than the layout's own top
        // view, so the FrameLayout cast below then applies to parent.
        View root = inflater.inflate(R.layout.fragment_add_ticket, parent, attachToParent);
        // The cast throws ClassCastException if the top view is not a FrameLayout, and any id not
        // found in the tree leaves its field null.
        return new AddTicketBinding((FrameLayout) root, root.findViewById(R.id.back), root.findViewById(R.id.subject_input), root.findViewById(R.id.body_input), root.findViewById(R.id.add_ticket), root.findViewById(R.id.loading));
    }
}
