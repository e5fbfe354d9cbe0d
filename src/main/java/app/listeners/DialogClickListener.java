package app.listeners;

import android.view.View;

import app.ui.PrivacyPolicyDialog;
import app.ui.PurchaseAlertDialog;
import com.cylanex.store.ui.login_register.forgotpassword.SetNewPasswordFragment;
import com.cylanex.store.ui.login_register.register.RegisterVerifyFragment;

/**
 * A View click listener that performs the UI action for the selected dialog or fragment.
 *
 * @param listener The fragment or dialog instance the click is delegated to.
 * @param kind Selects the action: 0 opens the privacy policy dialog for SetNewPasswordFragment, 1 starts the countdown in RegisterVerifyFragment and hides its resend button, any other value dismisses PurchaseAlertDialog.
 *
 * @see PrivacyPolicyDialog
 * @see PurchaseAlertDialog
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    /**
     * Kind 0 needs a SetNewPasswordFragment, 1 a RegisterVerifyFragment, and anything else a
     * PurchaseAlertDialog. A wrong type fails the cast at click time.
     */
    public DialogClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        View.OnCreateContextMenuListener target = this.listener;
        switch (this.kind) {
            case 0:
                SetNewPasswordFragment setNewPasswordFragment = (SetNewPasswordFragment) target;
                new PrivacyPolicyDialog(setNewPasswordFragment.requireContext()).show();
                return;
            case 1:
                RegisterVerifyFragment registerVerifyFragment = (RegisterVerifyFragment) target;
                // The countdown starts first, then the resend button is hidden.
                // This is the same order TicketClickListener uses for ForgotPasswordStep2Fragment.
                registerVerifyFragment.startCountdown();
                registerVerifyFragment.getBinding().resendButton.setVisibility(View.GONE);
                return;
            // Any value other than 0 and 1 dismisses the purchase dialog.
            default:
                PurchaseAlertDialog purchaseAlertDialog = (PurchaseAlertDialog) target;
                purchaseAlertDialog.dismiss();
                return;
        }
    }
}
