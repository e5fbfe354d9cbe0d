package app.listeners;

import android.view.View;

import app.common.AppUtils;
import app.ui.PaymentSuccessDialog;
import app.ui.PrivacyPolicyDialog;
import androidx.navigation.NavController;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordFragment;
import com.cylanex.store.ui.login_register.login.LoginPasswordFragment;

/**
 * A View click listener that opens the privacy-policy dialog, navigates back, or dismisses a payment popup
 * based on the provided [kind].
 *
 * @param listener The fragment or dialog instance the click is routed to.
 * @param kind Selects the click action: 0 opens a `PrivacyPolicyDialog` for a ForgotPasswordFragment, 1 navigates back within LoginPasswordFragment, any other value dismisses a PaymentSuccessDialog.
 *
 * @see ForgotPasswordFragment
 * @see LoginPasswordFragment
 * @see PaymentSuccessDialog
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    /**
     * The listener's runtime type must match kind: 0 needs ForgotPasswordFragment, 1
     * LoginPasswordFragment, anything else PaymentSuccessDialog. Nothing checks this here. A
     * mismatch throws ClassCastException only when the view is clicked.
     */
    public FragmentClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        View.OnCreateContextMenuListener target = this.listener;
        switch (this.kind) {
            case 0:
                // A null target passes this cast unchanged, so only the not-null check below
                // catches it.
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) target;
                new PrivacyPolicyDialog(forgotPasswordFragment.requireContext()).show();
                return;
            case 1:
                LoginPasswordFragment loginPasswordFragment = (LoginPasswordFragment) target;
                NavController navController = AppUtils.findNavControllerWithId(R.id.loginPasswordFragment, loginPasswordFragment);
                // If no NavController is found, the click has no effect.
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
            // Every kind other than 0 and 1, including negative values, lands here.
            default:
                PaymentSuccessDialog dialog = (PaymentSuccessDialog) target;
                dialog.dismiss();
                return;
        }
    }
}
