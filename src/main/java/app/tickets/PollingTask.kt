package app.tickets

import android.view.View
import com.cylanex.store.ui.ticket.TicketFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.TimerTask

/** Blinks the support tab's notification icon once a second while unseen messages wait. */
class PollingTask(private val fragment: TicketFragment) : TimerTask() {
    override fun run() {
        MainScope().launch { fragment.binding?.let { blink(it.notif, it.notifOrange) } }
        fragment.isPolling = true
    }
}

/** Swaps which of the plain and the orange notification icon shows. */
fun blink(notif: View, notifOrange: View) {
    val orangeShown = notifOrange.visibility == View.VISIBLE
    notifOrange.visibility = if (orangeShown) View.GONE else View.VISIBLE
    notif.visibility = if (orangeShown) View.VISIBLE else View.GONE
}
