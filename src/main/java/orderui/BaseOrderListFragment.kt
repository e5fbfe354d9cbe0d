package orderui

import androidx.fragment.app.Fragment

/** The orders tab's base: what its list's status filter reports a choice to. */
abstract class BaseOrderListFragment : Fragment() {
    interface OnItemClickListener {
        fun onItemClick(status: Int)
    }
}
