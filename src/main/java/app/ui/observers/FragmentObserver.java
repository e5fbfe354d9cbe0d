/*
 * Reacts to a DefualtResponse for one of two fragments, chosen by the kind given at construction.
 * For the change-password screen it shows the server message and, on success, pops the back stack.
 * For the ticket screen it clears the input, reloads messages and drops the attached image on
 * success, or hides the send progress on failure. In both branches the action button is re-enabled
 * after the result arrives, so the user can submit again.
 */
package app.ui.observers;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import androidx.navigation.NavController;

import com.cylanex.store.R;
import com.cylanex.store.models.defualt.DefualtResponse;
import com.cylanex.store.ui.profile.changePassword.ChangePasswordFragment;
import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment;

import app.common.AppUtils;

public final class FragmentObserver implements Observer {
    public final Fragment fragment;
    public final int kind;

    public FragmentObserver(int kind, Fragment fragment) {
        this.fragment = fragment;
        this.kind = kind;
    }

    // kind 0 handles the change-password result; any other kind handles a sent ticket message
    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                // The fragment passed in must match kind, or this cast throws ClassCastException.
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) fragment;
                DefualtResponse defualtResponse = (DefualtResponse) data;
                if (defualtResponse.getSuccess()) {
                    AppUtils.showToast(changePasswordFragment.requireContext(), defualtResponse.getMessage());
                    // When no controller is found, navigation is skipped and the screen stays open
                    // with only the toast shown.
                    NavController controller = AppUtils.findNavControllerWithId(R.id.changePasswordFragment, changePasswordFragment);
                    if (controller != null) {
                        controller.popBackStack();
                    }
                } else {
                    AppUtils.showToast(changePasswordFragment.requireContext(), defualtResponse.getMessage());
                }
                changePasswordFragment.getBinding().changeButton.setEnabled(true);
                return;
            default:
                MessageTicketFragment ticketFragment = (MessageTicketFragment) fragment;
                DefualtResponse defualtResponse2 = (DefualtResponse) data;
                if (defualtResponse2.getSuccess()) {
                    Editable text = ticketFragment.getBinding().messageInput.getText();
                    if (text != null) {
                        text.clear();
                    }
                    AppUtils.showToast(ticketFragment.requireContext(), "ارسال شد");
                    ticketFragment.loadMessages();
                    // Clearing the selected URI and hiding the preview means the next send starts
                    // without an attached image.
                    ticketFragment.selectedImageUri = null;
                    ticketFragment.getBinding().imagePreview.setVisibility(View.GONE);
                } else {
                    // The send progress indicator is hidden here only on failure; the success
                    // branch does not touch it.
                    ticketFragment.getBinding().sendProgress.setVisibility(View.GONE);
                    AppUtils.showToast(ticketFragment.requireContext(), "مشکلی پیش امده");
                }
                ticketFragment.getBinding().sendButton.setEnabled(true);
                return;
        }
    }
}
