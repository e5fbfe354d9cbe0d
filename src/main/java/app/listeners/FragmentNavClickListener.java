/*
 * Turns a click into one of five actions picked by an integer fixed at construction. Cases 0 to 3
 * each cast the stored fragment to a concrete screen, look up its NavController through
 * AppUtils.findNavControllerWithId with that screen's destination id, and pop the back stack. Any
 * other value makes TicketFragment reload its tickets. The caller must pair kind with a matching
 * fragment, because a mismatch only fails, with a ClassCastException, when the click arrives.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.AppUtils;
import androidx.navigation.NavController;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.SetNewPasswordFragment;
import com.cylanex.store.ui.login_register.register.RegisterVerifyFragment;
import com.cylanex.store.ui.order.submit.SubmitFragment;
import com.cylanex.store.ui.profile.changePassword.ChangePasswordFragment;
import com.cylanex.store.ui.ticket.TicketFragment;

/**
 * A View click listener that navigates back in a fragment or reloads tickets depending on the provided [kind].
 *
 * @param kind Selects the fragment action: 0 navigates back in `SetNewPasswordFragment`, 1 navigates back in `RegisterVerifyFragment`, 2 navigates back in `SubmitFragment`, 3 navigates back in `ChangePasswordFragment`, any other value reloads tickets in `TicketFragment`.
 *
 * @see NavController
 */
public final class FragmentNavClickListener implements View.OnClickListener {
    /**
     * Kept as a plain Fragment and cast inside each case to the type that case needs.
     */
    public final Fragment fragment;
    public final int kind;

    /**
     * Unlike the other listeners in this package, kind comes before the target here.
     */
    public FragmentNavClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment target = this.fragment;
        switch (this.kind) {
            case 0:
                SetNewPasswordFragment setNewPasswordFragment = (SetNewPasswordFragment) target;
                NavController navController = AppUtils.findNavControllerWithId(R.id.setNewPasswordFragment, setNewPasswordFragment);
                // When the lookup yields no controller, the click does nothing and the listener
                // returns quietly.
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
            case 1:
                RegisterVerifyFragment registerVerifyFragment = (RegisterVerifyFragment) target;
                NavController registerNavController = AppUtils.findNavControllerWithId(R.id.registerVerifyFragment, registerVerifyFragment);
                if (registerNavController != null) {
                    registerNavController.popBackStack();
                    return;
                }
                return;
            case 2:
                SubmitFragment submitFragment = (SubmitFragment) target;
                NavController submitNavController = AppUtils.findNavControllerWithId(R.id.submitFragment, submitFragment);
                if (submitNavController != null) {
                    submitNavController.popBackStack();
                    return;
                }
                return;
            case 3:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) target;
                NavController changePasswordNavController = AppUtils.findNavControllerWithId(R.id.changePasswordFragment, changePasswordFragment);
                if (changePasswordNavController != null) {
                    changePasswordNavController.popBackStack();
                    return;
                }
                return;
            // Catches every value other than 0 to 3, negatives included, so kind 7 or -1 both
            // reload tickets.
            default:
                TicketFragment ticketFragment = (TicketFragment) target;
                ticketFragment.loadTickets();
                return;
        }
    }
}
