package tasks

import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment

/** Scrolls a ticket's thread to its newest message. */
class ScrollRunnable(private val kind: Int, private val fragment: MessageTicketFragment) : Runnable {
    override fun run() {
        val count = fragment.binding.recyclerMsg.adapter?.itemCount ?: 0
        if (count > 0) fragment.binding.recyclerMsg.scrollToPosition(count - 1)
    }
}
