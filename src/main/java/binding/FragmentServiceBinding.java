/*
 * Holds the views of the service list screen: a title, an image, a back button, a RecyclerView, a
 * progress bar, and an error panel with a try-again button. The inflate methods build the view
 * tree from fragment_service, find each view once by id and pass them to the constructor in the
 * same order.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.cylanex.store.R;

/**
 * Views of layout fragment_service.
 */
public final class FragmentServiceBinding {
    public final FrameLayout root;
    public final AppCompatImageView back;
    public final AppCompatImageView img;
    public final TextView titlePage;
    public final RecyclerView serviceRecycler;
    public final ProgressBar prg;
    public final LinearLayout error;
    public final AppCompatButton tryagain;

    public FragmentServiceBinding(FrameLayout root, AppCompatImageView back, AppCompatImageView img, TextView titlePage, RecyclerView serviceRecycler, ProgressBar prg, LinearLayout error, AppCompatButton tryagain) {
        this.root = root;
        this.back = back;
        this.img = img;
        this.titlePage = titlePage;
        this.serviceRecycler = serviceRecycler;
        this.prg = prg;
        this.error = error;
        this.tryagain = tryagain;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentServiceBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the returned root stands alone and the caller must place
        // it in a container.
        return inflate(inflater, null, false);
    }

    public static FragmentServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns parent instead of the layout's top view, so
        // the FrameLayout cast and the id lookups below then work on parent.
        View root = inflater.inflate(R.layout.fragment_service, parent, attachToParent);
        // Ids not found under root give null fields; error and tryagain are looked up like the
        // rest, with no check.
        return new FragmentServiceBinding((FrameLayout) root, root.findViewById(R.id.back), root.findViewById(R.id.img), root.findViewById(R.id.title_page), root.findViewById(R.id.service_recycler), root.findViewById(R.id.prg), root.findViewById(R.id.error), root.findViewById(R.id.tryagain));
    }
}
