/*
 * Holds the views of the submit screen inside a NestedScrollView: a header with image, title, dec
 * and texts one to three, a price, a RecyclerView, a link input with its TextInputLayout, an
 * inputs container, a comment input, a buy button, help and tut texts and a progress bar. bind
 * finds each view by id under an inflated root and passes them to the constructor. The constructor
 * also stores buy, loading and etCommentInfo under the names submitButton, progressBar and
 * commentInput.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.cylanex.store.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of layout fragment_submit.
 */
public final class SubmitBinding {
    public final NestedScrollView root;
    public final AppCompatImageView back;
    public final AppCompatImageView img;
    public final TextView title;
    public final TextView dec;
    public final TextView one;
    public final TextView two;
    public final TextView three;
    public final TextView price;
    public final RecyclerView recycler;
    /**
     * linkTextInputLayout and target are separate fields, a TextInputLayout and a
     * TextInputEditText found by two different ids.
     */
    public final TextInputLayout linkTextInputLayout;
    public final TextInputEditText target;
    public final LinearLayoutCompat llInputs;
    public final TextInputEditText etCommentInfo;
    public final AppCompatButton buy;
    public final TextView help;
    public final TextView tut;
    public final ProgressBar loading;
    public final AppCompatButton submitButton;
    public final ProgressBar progressBar;
    public final TextInputEditText commentInput;

    public SubmitBinding(NestedScrollView root, AppCompatImageView back, AppCompatImageView img, TextView title, TextView dec, TextView one, TextView two, TextView three, TextView price, RecyclerView recycler, TextInputLayout linkTextInputLayout, TextInputEditText target, LinearLayoutCompat llInputs, TextInputEditText etCommentInfo, AppCompatButton buy, TextView help, TextView tut, ProgressBar loading) {
        this.root = root;
        this.back = back;
        this.img = img;
        this.title = title;
        this.dec = dec;
        this.one = one;
        this.two = two;
        this.three = three;
        this.price = price;
        this.recycler = recycler;
        this.linkTextInputLayout = linkTextInputLayout;
        this.target = target;
        this.llInputs = llInputs;
        this.etCommentInfo = etCommentInfo;
        this.buy = buy;
        this.help = help;
        this.tut = tut;
        this.loading = loading;
        // The three aliases hold the same objects as buy, loading and etCommentInfo, so reading
        // text from commentInput reads etCommentInfo.
        this.submitButton = buy;
        this.progressBar = loading;
        this.commentInput = etCommentInfo;
    }

    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * root must already be inflated from fragment_submit, and the cast fails if its top view is
     * not a NestedScrollView.
     */
    public static SubmitBinding bind(View root) {
        // Arguments follow the constructor's parameter order, so the eight TextView ids must stay
        // lined up with title, dec, one, two, three, price, help and tut, or texts land in the
        // wrong fields.
        return new SubmitBinding((NestedScrollView) root, root.findViewById(R.id.back), root.findViewById(R.id.img), root.findViewById(R.id.title), root.findViewById(R.id.dec), root.findViewById(R.id.one), root.findViewById(R.id.two), root.findViewById(R.id.three), root.findViewById(R.id.price), root.findViewById(R.id.recycler), root.findViewById(R.id.linkTextInputLayout), root.findViewById(R.id.target), root.findViewById(R.id.ll_inputs), root.findViewById(R.id.etCommentInfo), root.findViewById(R.id.buy), root.findViewById(R.id.help), root.findViewById(R.id.tut), root.findViewById(R.id.loading));
    }
}
