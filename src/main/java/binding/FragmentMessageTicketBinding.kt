/*
 * Holds the views of one ticket's message screen: a message list, a text input, an attachment
 * button, a selected-image preview and a send card. Each constructor property is a JvmField, so
 * Java reads it as a plain field. The extra properties below give some of these views second
 * names.
 */
package binding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of layout fragment_message_ticket; the listeners know some of them by a second name. */
class FragmentMessageTicketBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val back: AppCompatImageView,
    @JvmField val clearSelectedImage: AppCompatImageView,
    @JvmField val cvAddTicket: CardView,
    @JvmField val etMessage: AppCompatEditText,
    @JvmField val ibAttachment: AppCompatImageButton,
    @JvmField val llSelectedImage: LinearLayoutCompat,
    @JvmField val loading: ProgressBar,
    @JvmField val pasokh: ConstraintLayout,
    @JvmField val recyclerMsg: RecyclerView,
    @JvmField val reload: AppCompatImageView,
    @JvmField val selectedImageThumbnail: AppCompatImageView,
    @JvmField val subject: TextView,
    @JvmField val ticketNo: TextView
) {
    /**
     * root is a getter over rootView, while the aliases below are fields set once at construction.
     */
    val root get() = rootView
    @JvmField val recyclerView = recyclerMsg
    @JvmField val sendButton = cvAddTicket
    @JvmField val messageInput = etMessage
    @JvmField val loadingView = loading
    /**
     * loadingView and sendProgress both point to the loading bar, so showing progress for a send
     * and for a load acts on one view.
     */
    @JvmField val sendProgress = loading
    @JvmField val imagePreview = llSelectedImage
}
