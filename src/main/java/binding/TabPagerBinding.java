/*
 * Holds a TabLayout and a ViewPager2 from a ConstraintLayout screen, for callers that set up tabs
 * alongside paged content.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {

    public final TabLayout tabs;
    public final ViewPager2 pager;

    public TabPagerBinding(ConstraintLayout root, TabLayout tabs, ViewPager2 pager) {
        this.tabs = tabs;
        this.pager = pager;
    }
}
