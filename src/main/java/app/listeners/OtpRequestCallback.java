package app.listeners;

import android.view.View;
import app.common.AppUtils;
import com.cylanex.store.models.login.otp.req.OtpReqResponse;
import com.cylanex.store.ui.login_register.LoginActivity;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that handles the OTP request response.
 *
 * A null response is ignored. Otherwise the resend button is re-enabled and the progress bar hidden; on success
 * the temporary code is stored in the fragment and the login activity, on failure its message is shown.
 * The OTP request response is cleared afterwards.
 *
 * @see ForgotPasswordStep2Fragment
 */
public final class OtpRequestCallback extends Lambda implements Function1 {
    public final ForgotPasswordStep2Fragment fragment;

    public OtpRequestCallback(ForgotPasswordStep2Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        OtpReqResponse response = (OtpReqResponse) o;
        // Null responses return without touching the UI.
        if (response != null) {
            ForgotPasswordStep2Fragment forgotPasswordStep2Fragment = this.fragment;
            // These are restored before branching, so the button and the progress bar recover on
            // both success and failure.
            forgotPasswordStep2Fragment.getBinding().resendButton.setEnabled(true);
            forgotPasswordStep2Fragment.getBinding().progressBar.setVisibility(View.GONE);
            if (response.getSuccess()) {
                String temp = response.getData().getNewOtp().getTemp();
                // This is stored on the fragment before the loginActivity check, so it stays set
                // even if that check throws. OtpVerifyCallback later sends this value as "temp".
                forgotPasswordStep2Fragment.cachedPhone = temp;
                LoginActivity loginActivity = forgotPasswordStep2Fragment.loginActivity;
                if (loginActivity != null) {
                    Intrinsics.checkNotNullParameter(temp, "temp");
                    loginActivity.phoneNumber = temp;
                } else {
                    // An unset loginActivity is reported as an uninitialized-property error.
                    Intrinsics.throwUninitializedPropertyAccessException("loginActivity");
                    throw null;
                }
            } else {
                AppUtils.showToast(forgotPasswordStep2Fragment.requireContext(), response.getMessage());
            }
            LoginViewModel loginViewModel = forgotPasswordStep2Fragment.loginViewModel;
            if (loginViewModel != null) {
                // This reset runs after either branch. An unset loginViewModel throws instead.
                loginViewModel.otpResendResponse.setValue(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
