package app.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's pages: one fragment a tab, in the order given. */
class HomePagerAdapter(host: Fragment, private val fragments: ArrayList<Fragment>) : FragmentStateAdapter(host) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
