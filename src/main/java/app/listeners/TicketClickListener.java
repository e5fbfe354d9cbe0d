package app.listeners;

import android.view.View;

import app.common.AppUtils;
import app.profile.ProfileFragment;
import app.ui.InviteFriendDialog;
import app.ui.PrivacyPolicyDialog;
import androidx.navigation.NavController;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.login_register.register.RegisterFragment;
import com.cylanex.store.ui.ticket.TicketFragment;
import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment;

/**
 * A View click listener that routes UI actions to fragments and dialogs based on the provided [kind].
 *
 * @param listener A fragment or dialog instance that should handle the click.
 * @param kind Determines which interaction to perform: 0 calls `ForgotPasswordStep2Fragment.startCountdown` and hides the resend button, 1 shows a `PrivacyPolicyDialog` for `RegisterFragment`, 2 dismisses an `InviteFriendDialog`, 3 navigates from `ProfileFragment` to the help screen, 4 navigates from `TicketFragment` to add-ticket, any other value clears the selected ticket image.
 */
public final class TicketClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    /**
     * Kind 0 needs a ForgotPasswordStep2Fragment, 1 a RegisterFragment, 2 an InviteFriendDialog, 3
     * a ProfileFragment and 4 a TicketFragment. Any other value needs a MessageTicketFragment. The
     * listener's type must match, or the cast throws when clicked.
     */
    public TicketClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        View.OnCreateContextMenuListener target = this.listener;
        switch (this.kind) {
            case 0:
                ForgotPasswordStep2Fragment forgotPasswordStep2Fragment = (ForgotPasswordStep2Fragment) target;
                // The countdown starts before the resend button is hidden.
                forgotPasswordStep2Fragment.startCountdown();
                forgotPasswordStep2Fragment.getBinding().resendButton.setVisibility(View.GONE);
                return;
            case 1:
                RegisterFragment registerFragment = (RegisterFragment) target;
                new PrivacyPolicyDialog(registerFragment.requireContext()).show();
                return;
            case 2:
                InviteFriendDialog inviteFriendDialog = (InviteFriendDialog) target;
                inviteFriendDialog.dismiss();
                return;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) target;
                // Cases 3 and 4 both resolve the controller from the view-pager destination and
                // differ only in the action id. Neither passes arguments or options.
                NavController navController = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, profileFragment);
                if (navController != null) {
                    navController.navigate(R.id.action_viewPagerFragment_to_helpFragment, null, null);
                    return;
                }
                return;
            case 4:
                TicketFragment ticketFragment = (TicketFragment) target;
                NavController ticketNavController = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, ticketFragment);
                if (ticketNavController != null) {
                    ticketNavController.navigate(R.id.action_viewPagerFragment_to_addTicketFragment, null, null);
                    return;
                }
                return;
            // Any value outside 0–4 lands here.
            default:
                MessageTicketFragment messageTicketFragment = (MessageTicketFragment) target;
                // The stored URI is cleared first, then the preview is hidden with GONE, so the
                // selection and the display agree.
                messageTicketFragment.selectedImageUri = null;
                messageTicketFragment.getBinding().imagePreview.setVisibility(View.GONE);
                return;
        }
    }
}
