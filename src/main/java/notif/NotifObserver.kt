package notif

import android.view.View
import androidx.lifecycle.Observer
import app.userdb.AppPreferences
import com.cylanex.store.models.message.MessageResponse
import com.cylanex.store.ui.notifaction.NotifactionFragment

/**
 * Lists the messages and marks the newest one seen, so the notification icons stop blinking.
 */
class NotifObserver(private val fragment: NotifactionFragment, private val prefs: AppPreferences) : Observer<MessageResponse> {
    override fun onChanged(value: MessageResponse) {
        fragment.binding?.progressBar?.visibility = View.GONE
        if (!value.success) return
        fragment._adapter.differ.submitList(value.data.check)
        value.data.check.firstOrNull()?.let { prefs.prefs.edit().putString("seen", it.id).apply() }
        prefs.setShow("false")
    }
}
