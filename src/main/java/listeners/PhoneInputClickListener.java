/*
 * Checks the typed number when the button is tapped and, if it passes, navigates the
 * forgotten-password flow to its next step with the number in the bundle under "phone". The checks
 * run in order and stop at the first one that fails, each with its own toast: empty input first,
 * then a number starting with the escaped two-character prefix, then anything not starting with
 * the ASCII "09". Only the last branch navigates.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;

import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordFragment;

import app.common.AppUtils;

/**
 * The forgotten-password phone screen: a number in the 09 form goes on to the code screen.
 */
public final class PhoneInputClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;
    public final AppCompatEditText input;
    public final int kind;

    public PhoneInputClickListener(ForgotPasswordFragment fragment, AppCompatEditText input, int kind) {
        this.fragment = fragment;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // String.valueOf turns a null text into the string "null", which passes the empty check
        // and then fails the 09 check.
        String phone = String.valueOf(input.getText());
        if (phone.isEmpty()) {
            AppUtils.showToast(fragment.requireContext(), "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u062e\u0627\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
        } else if (phone.startsWith("\u06f0\u06f9")) {
            AppUtils.showToast(fragment.requireContext(), "\u0644\u0637\u0641\u0627 \u06a9\u06cc\u0628\u0648\u0631\u062f \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u06a9\u0646\u06cc\u062f");
        } else if (!phone.startsWith("09")) {
            AppUtils.showToast(fragment.requireContext(), "\u0641\u0631\u0645\u062a \u0634\u0645\u0627\u0631\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a");
        } else {
            // When the helper finds no controller for the forgot-password destination, the tap
            // ends silently, with no toast.
            NavController navController = AppUtils.findNavControllerWithId(R.id.forgotPasswordFragment, fragment);
            if (navController != null) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                navController.navigate(R.id.action_forgotPasswordFragment_to_forgotPasswordStep2Fragment, bundle);
            }
        }
    }
}
