package app.listeners;

import android.content.Context;
import android.view.View;

import app.common.AppUtils;
import app.profile.ProfileFragment;
import app.ui.ExitDialog;
import app.ui.PrivacyPolicyDialog;
import app.ui.PurchaseAlertDialog;
import androidx.navigation.NavController;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.login_register.login.LoginPasswordFragment;
import com.cylanex.store.ui.splash.SplashFragment;

/**
 * A View click listener that handles navigation and dialog actions for fragments and dialogs.
 *
 * Dispatches actions by [kind]: navigates back for [ForgotPasswordStep2Fragment], opens a privacy-policy dialog for [LoginPasswordFragment], dismisses [ExitDialog], shows [PurchaseAlertDialog] for [ProfileFragment], or triggers [SplashFragment.checkForUpdate].
 *
 * @param listener The fragment or dialog the click is dispatched to.
 * @param kind Selects the action to perform: 0 navigate back for [ForgotPasswordStep2Fragment], 1 show privacy-policy dialog for [LoginPasswordFragment], 2 dismiss [ExitDialog], 3 show [PurchaseAlertDialog] with the profile context, any other value runs [SplashFragment.checkForUpdate].
 *
 * @see ForgotPasswordStep2Fragment
 * @see LoginPasswordFragment
 * @see PrivacyPolicyDialog
 * @see ExitDialog
 * @see ProfileFragment
 * @see PurchaseAlertDialog
 * @see SplashFragment#checkForUpdate
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    /**
     * Kind 0 needs a ForgotPasswordStep2Fragment, 1 a LoginPasswordFragment, 2 an ExitDialog and 3
     * a ProfileFragment. Any other value needs a SplashFragment. A listener of the wrong type
     * throws ClassCastException on click.
     */
    public FragmentActionClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        View.OnCreateContextMenuListener target = this.listener;
        switch (this.kind) {
            case 0:
                ForgotPasswordStep2Fragment forgotPasswordStep2Fragment = (ForgotPasswordStep2Fragment) target;
                // A null NavController means the click is ignored.
                NavController navController = AppUtils.findNavControllerWithId(R.id.forgotPasswordStep2Fragment, forgotPasswordStep2Fragment);
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
            case 1:
                LoginPasswordFragment loginPasswordFragment = (LoginPasswordFragment) target;
                // Unlike case 0, this branch shows a dialog and does not touch navigation.
                new PrivacyPolicyDialog(loginPasswordFragment.requireContext()).show();
                return;
            case 2:
                ExitDialog exitDialog = (ExitDialog) target;
                exitDialog.dismiss();
                return;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) target;
                // This may yield null. The purchase dialog is then skipped rather than built
                // without a context.
                Context context = profileFragment.getContext();
                if (context != null) {
                    new PurchaseAlertDialog(context).show();
                    return;
                }
                return;
            // This branch catches kind 4 and every other value. An unintended kind runs the update
            // check if the target is a SplashFragment, and fails the cast otherwise.
            default:
                SplashFragment splashFragment = (SplashFragment) target;
                splashFragment.checkForUpdate();
                return;
        }
    }
}
