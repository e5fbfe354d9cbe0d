package app.listeners;

import android.content.Context;
import android.view.View;

import app.common.AppConstants;
import app.common.AppUtils;
import login.jobs.ChangePasswordJob;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.SetNewPasswordFragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;
import coroutines.Builders;

/**
 * Click listener that validates the password fields and submits the new-password request.
 *
 * @param fragment The [SetNewPasswordFragment] handling the click.
 * @param passwordInput The first password input field.
 * @param confirmInput The confirmation input field to compare with [passwordInput].
 * @param mobile Mobile number sent as request field `mobile`.
 * @param temp Temporary code sent as request field `temp`.
 * @param code Verification code sent as request field `code`.
 *
 * Disables the confirm button on click. If either field is empty, shows an empty-field toast; if both are shorter
 * than 7 characters, asks for a better password; if they differ, shows a mismatch toast. On a match, launches
 * [ChangePasswordJob] on the view model's scope.
 */
public final class SetPasswordClickListener implements View.OnClickListener {
    public final String code;
    public final TextInputEditText confirmInput;
    public final SetNewPasswordFragment fragment;
    public final String mobile;
    public final TextInputEditText passwordInput;
    public final String temp;

    /**
     * mobile, temp and code are stored as given. Only the two inputs are validated on click.
     */
    public SetPasswordClickListener(SetNewPasswordFragment fragment, TextInputEditText passwordInput, TextInputEditText confirmInput, String mobile, String temp, String code) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.mobile = mobile;
        this.temp = temp;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        SetNewPasswordFragment setNewPasswordFragment = this.fragment;
        TextInputEditText password = this.passwordInput;
        Intrinsics.checkNotNullParameter(password, "$passwd1");
        TextInputEditText confirmation = this.confirmInput;
        Intrinsics.checkNotNullParameter(confirmation, "$passwd2");
        // The button is disabled and the fade started before validation; a rejected click enables
        // it again so the user can retry.
        setNewPasswordFragment.getBinding().confirmButton.setEnabled(false);
        view.startAnimation(AppConstants.fadeAnimation);
        JsonObject requestBody = new JsonObject();
        CharSequence text = password.getText();
        // A field whose text is null or has length 0 counts as empty.
        if ((text == null || text.length() == 0) || ((text = confirmation.getText()) == null || text.length() == 0)) {
            Context context = setNewPasswordFragment.getContext();
            // Without a context, the toast is skipped and the click still ends here.
            setNewPasswordFragment.getBinding().confirmButton.setEnabled(true);
            if (context != null) {
                AppUtils.showToast(context, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u062e\u0627\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                return;
            }
            return;
        }
        CharSequence passwordText = password.getText();
        Intrinsics.checkNotNull(passwordText);
        // The short-password toast needs both fields under 7 characters. With "abc" and "abcdefgh"
        // (3 and 8), it is skipped and the mismatch toast below appears instead. "abcdef" in both
        // (6 each) gets this toast.
        if (passwordText.length() < 7) {
            CharSequence confirmationText = confirmation.getText();
            Intrinsics.checkNotNull(confirmationText);
            if (confirmationText.length() < 7) {
                Context context = setNewPasswordFragment.getContext();
                setNewPasswordFragment.getBinding().confirmButton.setEnabled(true);
                if (context != null) {
                    String message = setNewPasswordFragment.getString(R.string.choose_better_password);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.choose_better_password)");
                    AppUtils.showToast(context, message);
                    return;
                }
                return;
            }
        }
        // The fields are compared as plain strings, so only the text content decides the match.
        if (Intrinsics.areEqual(String.valueOf(password.getText()), String.valueOf(confirmation.getText()))) {
            // String.valueOf turns a null mobile into the text "null". temp and code are added
            // exactly as given.
            requestBody.addProperty("mobile", String.valueOf(this.mobile));
            requestBody.addProperty("password", String.valueOf(password.getText()));
            requestBody.addProperty("temp", this.temp);
            requestBody.addProperty("code", this.code);
            requestBody.addProperty("package", "com.cylanex.store");
            LoginViewModel loginViewModel = setNewPasswordFragment.loginViewModel;
            if (loginViewModel != null) {
                Builders.launch(loginViewModel.viewModelScope, null, 0, new ChangePasswordJob(loginViewModel, requestBody, null), 3);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        // This is reached only when both fields are non-empty, pass the length rule and differ.
        setNewPasswordFragment.getBinding().confirmButton.setEnabled(true);
        AppUtils.showToast(setNewPasswordFragment.requireContext(), "\u067e\u0633\u0648\u0648\u0631\u062f\u0647\u0627 \u06cc\u06a9\u0633\u0627\u0646 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f");
    }
}
