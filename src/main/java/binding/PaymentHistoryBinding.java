/*
 * Holds the views of the payment history screen: a back image, an AutoCompleteTextView and a
 * RecyclerView. bind looks each one up by id under an already inflated root and passes them to the
 * constructor.
 */
package binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.cylanex.store.R;

/**
 * Views of layout fragment_payment_history.
 */
public final class PaymentHistoryBinding {
    public final FrameLayout root;
    public final AppCompatImageView back;
    public final AutoCompleteTextView autoCompleteTextView;
    public final RecyclerView recycler;

    public PaymentHistoryBinding(FrameLayout root, AppCompatImageView back, AutoCompleteTextView autoCompleteTextView, RecyclerView recycler) {
        this.root = root;
        this.back = back;
        this.autoCompleteTextView = autoCompleteTextView;
        this.recycler = recycler;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * root must be the FrameLayout at the top of fragment_payment_history, or the cast throws; an
     * id not found leaves its field null.
     */
    public static PaymentHistoryBinding bind(View root) {
        return new PaymentHistoryBinding((FrameLayout) root, root.findViewById(R.id.back), root.findViewById(R.id.autoCompleteTextView), root.findViewById(R.id.recycler));
    }
}
