/*
 * Routes a click by kind: 0 pastes plain-text clipboard content into an input field, and any other
 * value opens the invite dialog. The untyped target and extra are cast differently on each branch.
 * For kind 0, target must be a SubmitFragment and extra a TextInputEditText or null. Otherwise,
 * target must be a ProfileBinding and extra a ProfileFragment, or the casts throw
 * ClassCastException.
 */
package app.order.listeners

import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.profile.ProfileFragment
import androidx.preference.PreferenceManager
import app.ui.InviteFriendDialog
import binding.ProfileBinding
import com.google.android.material.textfield.TextInputEditText
import com.cylanex.store.ui.order.submit.SubmitFragment

class ClipboardInviteListener(
    private val target: Any,
    private val kind: Int,
    private val extra: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> clipboard(view)
            else -> invite(view)
        }
    }

    // Pastes plain-text clipboard content into the target input
    private fun clipboard(view: View) {
        val fragment = target as SubmitFragment
        val targetInput = extra as TextInputEditText?
        val clipboard =
            fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The MIME check runs only after hasPrimaryClip succeeds, so the non-null assertion on the
        // description is reached only when a clip exists.
        if (clipboard.hasPrimaryClip() &&
            clipboard.primaryClipDescription!!.hasMimeType(MIMETYPE_TEXT_PLAIN)
        ) {
            // Only the first clip item is read.
            val clipboardText = clipboard.primaryClip!!.getItemAt(0).text.toString()
            targetInput?.setText(clipboardText)
        }
    }

    // Shows the invite dialog with the stored invite code, disabling the button meanwhile
    private fun invite(view: View) {
        val binding = target as ProfileBinding
        val fragment = extra as ProfileFragment
        binding.inviteButton.isEnabled = false
        val preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        // With no stored Invite value, referral is null, and toString passes the text "null" to
        // the dialog.
        val referral = preferences.getString("Invite", null)
        val item = InviteFriendDialog(fragment.requireContext(), referral.toString())
        item.show()
        binding.inviteButton.isEnabled = true
    }
}
