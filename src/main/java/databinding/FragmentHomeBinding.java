/*
 * Binds the home screen: a tab strip and a list, a banner, night-mode and notif images, a loading
 * spinner, and an error panel with a retry button. inflate builds the layout and finds twelve
 * views by id. The constructor stores them and also stores nightMode a second time as themeIcon.
 */
package databinding;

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
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout fragment_home.
 */
public final class FragmentHomeBinding {
    public final FrameLayout root;
    public final AppCompatImageView banner;
    public final LinearLayout error;
    public final LinearLayout llRoot;
    public final ProgressBar loading;
    public final AppCompatImageView nightMode;
    public final AppCompatImageView notif;
    public final AppCompatImageView notifOrange;
    public final RecyclerView recyclerHome;
    public final TabLayout tabsHome;
    public final AppCompatButton tryagain;
    public final TextView tvSelectedService;
    /**
     * Not a constructor parameter; it always refers to the same view as nightMode, so both names
     * reach one image.
     */
    public final AppCompatImageView themeIcon;

    public FragmentHomeBinding(FrameLayout root, AppCompatImageView banner, LinearLayout error, LinearLayout llRoot, ProgressBar loading, AppCompatImageView nightMode, AppCompatImageView notif, AppCompatImageView notifOrange, RecyclerView recyclerHome, TabLayout tabsHome, AppCompatButton tryagain, TextView tvSelectedService) {
        this.root = root;
        this.banner = banner;
        this.error = error;
        this.llRoot = llRoot;
        this.loading = loading;
        this.nightMode = nightMode;
        this.notif = notif;
        this.notifOrange = notifOrange;
        this.recyclerHome = recyclerHome;
        this.tabsHome = tabsHome;
        this.tryagain = tryagain;
        this.tvSelectedService = tvSelectedService;
        this.themeIcon = nightMode;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, attachToParent);
        // Each findViewById result is cast to its parameter's type, so a view of a different class
        // under an id throws ClassCastException. A missing id leaves the field null, and the root
        // must be a FrameLayout.
        return new FragmentHomeBinding((FrameLayout) root, root.findViewById(R.id.banner), root.findViewById(R.id.error), root.findViewById(R.id.ll_root), root.findViewById(R.id.loading), root.findViewById(R.id.night_mode), root.findViewById(R.id.notif), root.findViewById(R.id.notif_orange), root.findViewById(R.id.recycler_home), root.findViewById(R.id.tabs_home), root.findViewById(R.id.tryagain), root.findViewById(R.id.tv_selected_service));
    }
}
