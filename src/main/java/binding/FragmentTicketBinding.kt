package binding

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

/** Views of layout fragment_ticket. */
class FragmentTicketBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val addTicket: AppCompatButton,
    @JvmField val error: LinearLayoutCompat,
    @JvmField val loading: ProgressBar,
    @JvmField val notif: AppCompatImageView,
    @JvmField val notifOrange: AppCompatImageView,
    @JvmField val recycler: RecyclerView,
    @JvmField val reload: AppCompatButton,
    @JvmField val ticketsDescription: TextView
)
