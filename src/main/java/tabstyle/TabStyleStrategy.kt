package tabstyle

import com.cylanex.store.ui.home.ViewPagerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Gives each bottom tab its selected or plain style as the pager attaches it. */
class TabStyleStrategy(private val fragment: ViewPagerFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (position == fragment.currentPosition) fragment.styleSelectedTab(tab, position)
        else fragment.styleUnselectedTab(tab, position)
    }
}
