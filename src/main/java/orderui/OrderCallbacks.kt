package orderui

import android.view.View
import app.tickets.blink
import app.userdb.AppPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import binding.OrderListFragmentBinding
import com.cylanex.store.R
import com.cylanex.store.models.orders.OrdersCountResponse
import com.cylanex.store.models.orders.OrdersListResponse
import com.cylanex.store.ui.order.list.OrderListFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.TimerTask

/** Shows the number of orders in each status on the list's filter row. */
class OrdersCountCallback(private val fragment: OrderListFragment) : (OrdersCountResponse?) -> Unit {
    override fun invoke(response: OrdersCountResponse?) {
        if (response != null && response.success) fragment._adapter.setCounts(response.data)
    }
}

/** Shows the orders loaded so far, page after page; an empty list says there are none. */
class OrdersPageCallback(private val binding: OrderListFragmentBinding, private val fragment: OrderListFragment) :
    (OrdersListResponse?) -> Unit {
    override fun invoke(response: OrdersListResponse?) {
        binding.loading.visibility = View.GONE
        if (response == null || !response.success) return
        fragment._adapter.submitOrders(response.data)
        binding.error.visibility = if (response.data.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** Same as a page, for the filtered list and the periodic refresh. */
class OrdersUpdateCallback(binding: OrderListFragmentBinding, fragment: OrderListFragment) :
    (OrdersListResponse?) -> Unit by OrdersPageCallback(binding, fragment)

/** Shows the list's progress while a filter or page loads. */
class LoadingViewHandler(private val fragment: OrderListFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding?.loading?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

/** Blinks the orders tab's notification icon once a second while an unseen message waits. */
class RefreshTimerTask(private val fragment: OrderListFragment) : TimerTask() {
    override fun run() {
        MainScope().launch { fragment.binding?.let { blink(this@RefreshTimerTask, it.notif, it.notifOrange) } }
        fragment.refreshScheduled = true
    }
}

/** Switches between night and day, remembers the choice and shows the other mode's icon. */
class NightModeClickListener(private val prefs: AppPreferences, private val fragment: OrderListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val night = prefs.getNightMode() != "night"
        prefs.setNightMode(if (night) "night" else "day")
        AppCompatDelegate.setDefaultNightMode(if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        fragment.binding?.nightMode?.setImageDrawable(ContextCompat.getDrawable(v.context, if (night) R.drawable.sun else R.drawable.moon))
    }
}
