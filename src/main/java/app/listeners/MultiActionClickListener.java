package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.AppConstants;
import app.common.AppUtils;
import app.ui.AboutDialog;
import app.ui.PrivacyPolicyDialog;
import app.ui.UpdateDialog;
import androidx.navigation.NavController;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordFragment;
import com.cylanex.store.ui.notifaction.NotifactionFragment;
import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment;

/**
 * A View click listener that routes clicks to the appropriate fragment or dialog.
 *
 * Dispatches clicks by `kind`: opening the privacy policy dialog, navigating back from the notifications screen,
 * closing the about dialog, opening the store page from the update dialog, or navigating back from a ticket's messages.
 *
 * @param listener A fragment or dialog that owns the click action.
 * @param kind Selects which action to perform when clicked.
 *
 * @see PrivacyPolicyDialog
 * @see NotifactionFragment
 * @see AboutDialog
 * @see UpdateDialog
 * @see MessageTicketFragment
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    /**
     * Kind 0 needs a ForgotPasswordFragment, 1 a NotifactionFragment, 2 an AboutDialog and 3 an
     * UpdateDialog. Anything else needs a MessageTicketFragment. The pairing is not checked until
     * the click, when a wrong type fails the cast.
     */
    public MultiActionClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        View.OnCreateContextMenuListener target = this.listener;
        switch (this.kind) {
            case 0:
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) target;
                new PrivacyPolicyDialog(forgotPasswordFragment.requireContext()).show();
                return;
            case 1:
                NotifactionFragment notifactionFragment = (NotifactionFragment) target;
                // The lookup uses the notifications destination id. A null result leaves the click
                // without effect.
                NavController navController = AppUtils.findNavControllerWithId(R.id.notifactionFragment, notifactionFragment);
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
            case 2:
                AboutDialog aboutDialog = (AboutDialog) target;
                aboutDialog.dismiss();
                return;
            case 3:
                UpdateDialog updateDialog = (UpdateDialog) target;
                // "android.intent.action.VIEW" is Intent.ACTION_VIEW, so the URL goes to whichever
                // app resolves it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.cafebazaarUrl));
                // The activity is started from the dialog's context first. The dialog is dismissed
                // only afterwards.
                updateDialog.context.startActivity(intent);
                updateDialog.dismiss();
                return;
            // Kind 4 and every other unlisted value end up here.
            default:
                MessageTicketFragment messageTicketFragment = (MessageTicketFragment) target;
                NavController messageNavController = AppUtils.findNavControllerWithId(R.id.messageTicketFragment, messageTicketFragment);
                if (messageNavController != null) {
                    messageNavController.popBackStack();
                    return;
                }
                return;
        }
    }
}
