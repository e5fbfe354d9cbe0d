/*
 * Handles an OTP verification result for ForgotPasswordStep2Fragment, passed in as the single
 * argument of a Kotlin Function1. A non-null result re-enables the verify button. On success it
 * navigates to the set-new-password screen with a Bundle; on failure it shows a toast. Either way
 * it then hides the progress bar and sets loginViewModel.otpVerifyResendResponse back to null. A
 * null argument does nothing, so if this callback observes that value, the null it writes comes
 * back and is ignored.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import app.common.AppUtils;
import androidx.navigation.NavController;
import com.cylanex.store.R;
import com.cylanex.store.models.login.otp.verify.OtpVerfyResponse;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the OTP verification API response.
 *
 * A null response is ignored. On success, navigates to the set-new-password screen with `phone`, `temp` and `code`
 * arguments; on failure, shows the response message. Afterwards the progress bar is hidden and the
 * verification response is cleared.
 *
 * @see ForgotPasswordStep2Fragment
 */
public final class OtpVerifyCallback extends Lambda implements Function1 {
    public final ForgotPasswordStep2Fragment fragment;

    public OtpVerifyCallback(ForgotPasswordStep2Fragment fragment) {
        // The 1 is the lambda's arity, matching Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        OtpVerfyResponse response = (OtpVerfyResponse) o;
        if (response != null) {
            ForgotPasswordStep2Fragment forgotPasswordStep2Fragment = this.fragment;
            forgotPasswordStep2Fragment.getBinding().verifyButton.setEnabled(true);
            if (response.getSuccess()) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", forgotPasswordStep2Fragment.phone);
                // The temp argument comes from cachedPhone, which OtpRequestCallback fills with
                // the temp code from the OTP request response.
                bundle.putString("temp", forgotPasswordStep2Fragment.cachedPhone);
                bundle.putString("code", String.valueOf(forgotPasswordStep2Fragment.getBinding().otpView.getOtp()));
                // If no controller is found, navigation is skipped, but the progress bar and the
                // response reset below still run.
                NavController navController = AppUtils.findNavControllerWithId(R.id.forgotPasswordStep2Fragment, forgotPasswordStep2Fragment);
                if (navController != null) {
                    navController.navigate(R.id.action_forgotPasswordStep2Fragment_to_setNewPasswordFragment, bundle, null);
                }
            } else {
                AppUtils.showToast(forgotPasswordStep2Fragment.requireContext(), response.getMessage());
            }
            // Runs after both outcomes, so the spinner stops whether verification succeeded or
            // failed.
            forgotPasswordStep2Fragment.getBinding().progressBar.setVisibility(View.GONE);
            LoginViewModel loginViewModel = forgotPasswordStep2Fragment.loginViewModel;
            if (loginViewModel != null) {
                loginViewModel.otpVerifyResendResponse.setValue(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
