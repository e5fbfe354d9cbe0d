package app.tickets

import android.view.View
import app.userdb.AppPreferences
import com.cylanex.store.ui.ticket.TicketFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.TimerTask

/** Blinks the support tab's notification icon once a second while unseen messages wait. */
class PollingTask(private val fragment: TicketFragment) : TimerTask() {
    override fun run() {
        MainScope().launch { fragment.binding?.let { blink(this@PollingTask, it.notif, it.notifOrange) } }
        fragment.isPolling = true
    }
}

/**
 * Swaps which of the plain and the orange notification icon shows, while an unseen message waits;
 * once the messages are seen the plain icon stays and the blinking task ends.
 */
fun blink(task: TimerTask, notif: View, notifOrange: View) {
    if (AppPreferences(notif.context).prefs.getString("show", null) != "true") {
        task.cancel()
        notifOrange.visibility = View.GONE
        notif.visibility = View.VISIBLE
        return
    }
    val orangeShown = notifOrange.visibility == View.VISIBLE
    notifOrange.visibility = if (orangeShown) View.GONE else View.VISIBLE
    notif.visibility = if (orangeShown) View.VISIBLE else View.GONE
}
