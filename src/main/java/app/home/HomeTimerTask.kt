package app.home

import app.tickets.blink
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.TimerTask

/**
 * Blinks the store tab's notification icon once a second while an unseen message waits. Once it
 * ends, a later unseen message schedules a new one.
 */
class HomeTimerTask(private val fragment: HomeFragment) : TimerTask() {
    override fun run() {
        fragment.isScheduled = true
        MainScope().launch { fragment.binding?.let { blink(this@HomeTimerTask, it.notif, it.notifOrange) } }
    }

    override fun cancel(): Boolean {
        fragment.isScheduled = false
        return super.cancel()
    }
}
