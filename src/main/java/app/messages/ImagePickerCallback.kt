/*
 * Result callback for an image picker. On success it stores the chosen Uri in the fragment,
 * reveals the preview row and loads the thumbnail into it with Glide.
 */
package app.messages

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment

/** Keeps the picture picked from the gallery and shows it above the message box. */
class ImagePickerCallback(private val fragment: MessageTicketFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        // A cancelled pick, or a result with no Uri, leaves the earlier selection and preview as
        // they were.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        fragment.selectedImageUri = uri
        fragment.binding.llSelectedImage.visibility = View.VISIBLE
        Glide.with(fragment).load(uri).into(fragment.binding.selectedImageThumbnail)
    }
}
