/*
 * Restyles bottom tabs whenever the pager settles on a page: the fragment's stored currentPosition
 * tab is styled unselected first, then currentPosition is updated and the newly selected tab gets
 * selected styling.
 */
package com.cylanex.store.ui.home

import androidx.viewpager2.widget.ViewPager2
import binding.TabPagerBinding

class PageChangeListener(
    private val binding: TabPagerBinding,
    private val fragment: ViewPagerFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.tabs.getTabAt(fragment.currentPosition)?.let { tab ->
            fragment.styleUnselectedTab(tab, fragment.currentPosition)
        }
        fragment.currentPosition = position
        binding.tabs.getTabAt(position)?.let { tab ->
            fragment.styleSelectedTab(tab, position)
        }
    }
}
