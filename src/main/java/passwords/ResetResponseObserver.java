/*
 * Sets loginViewModel.defaultResponseAlt back to null after each answer and returns at once on
 * null. The clearing itself therefore does nothing here, and an answer already handled is not
 * handed over again.
 */
package passwords;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.cylanex.store.R;
import com.cylanex.store.models.defualt.DefualtResponse;
import com.cylanex.store.ui.login_register.forgotpassword.SetNewPasswordFragment;

import app.common.AppUtils;

/**
 * The new password's answer: its message, then on success back to the login screen; the confirm
 * button works again either way.
 */
public final class ResetResponseObserver implements Observer<DefualtResponse> {
    public final int kind;
    public final SetNewPasswordFragment fragment;

    public ResetResponseObserver(int kind, SetNewPasswordFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(DefualtResponse response) {
        if (response == null) {
            return;
        }
        fragment.getBinding().confirmButton.setEnabled(true);
        AppUtils.showToast(fragment.requireContext(), response.getMessage());
        if (response.getSuccess()) {
            // With inclusive false, the login destination stays and every screen above it on the
            // back stack is dropped. The call does nothing if login is not on the stack.
            NavHostFragment.findNavController(fragment).popBackStack(R.id.loginFragment, false);
        }
        fragment.loginViewModel.defaultResponseAlt.setValue(null);
    }
}
