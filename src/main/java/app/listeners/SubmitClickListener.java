package app.listeners;

import android.view.View;

import callbacks.SubmitHost;
import app.common.AppUtils;
import app.profile.ProfileFragment;
import app.ui.FreeRatingDialog;
import androidx.navigation.NavController;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.SetNewPasswordFragment;
import com.cylanex.store.ui.order.submit.SubmitFragment;

/**
 * A View click listener that routes to back navigation, payment history, or closing a rating dialog based on its [kind].
 *
 * @param kind Selects the click behavior: 0 navigates back in `SetNewPasswordFragment`, 1 dismisses `FreeRatingDialog` and navigates back in its `SubmitFragment`, any other value opens the payment history from `ProfileFragment`.
 * @param listener The fragment or dialog that receives the dispatched action.
 *
 * @see SetNewPasswordFragment
 * @see ProfileFragment
 * @see SubmitFragment
 * @see FreeRatingDialog
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    /**
     * Kind 0 needs a SetNewPasswordFragment, 1 a FreeRatingDialog, and anything else a
     * ProfileFragment. The pairing is only checked by the casts when clicked.
     */
    public SubmitClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        View.OnCreateContextMenuListener target = this.listener;
        switch (this.kind) {
            case 0:
                SetNewPasswordFragment setNewPasswordFragment = (SetNewPasswordFragment) target;
                NavController navController = AppUtils.findNavControllerWithId(R.id.setNewPasswordFragment, setNewPasswordFragment);
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
            case 1:
                FreeRatingDialog freeRatingDialog = (FreeRatingDialog) target;
                // The dialog is dismissed first, so it closes even if the lookup below finds no
                // NavController.
                freeRatingDialog.dismiss();
                // The dialog's host must be a SubmitHost holding a SubmitFragment. Otherwise these
                // casts throw after the dismiss has already happened.
                SubmitHost submitHost = (SubmitHost) freeRatingDialog.host;
                SubmitFragment fragment = (SubmitFragment) submitHost.fragment;
                // The controller is found through the submit screen's id and fragment, not through
                // the dialog.
                NavController submitNavController = AppUtils.findNavControllerWithId(R.id.submitFragment, fragment);
                if (submitNavController != null) {
                    submitNavController.popBackStack();
                    return;
                }
                return;
            // Any value other than 0 and 1 opens payment history from the view-pager destination,
            // with no arguments.
            default:
                ProfileFragment profileFragment = (ProfileFragment) target;
                NavController profileNavController = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, profileFragment);
                if (profileNavController != null) {
                    profileNavController.navigate(R.id.action_viewPagerFragment_to_paymentHistoryFragment, null, null);
                    return;
                }
                return;
        }
    }
}
