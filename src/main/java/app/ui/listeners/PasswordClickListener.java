/*
 * Handles taps on the password login button. It shows progress, disables the button and plays the
 * fade animation. An empty password shows a toast and restores the button and progress bar.
 * Otherwise it sends the mobile, password and a fixed package name through LoginPasswordJob in the
 * view model's scope, then attaches a LoginResponseObserver for the result.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.cylanex.store.ui.login_register.login.LoginPasswordFragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;

import app.common.AppConstants;
import app.common.AppUtils;
import coroutines.Builders;
import login.jobs.LoginPasswordJob;

public final class PasswordClickListener implements View.OnClickListener {
    public final LoginPasswordFragment fragment;
    public final TextInputEditText passwordView;
    public final String mobile;

    public PasswordClickListener(LoginPasswordFragment fragment, TextInputEditText passwordView, String mobile) {
        this.fragment = fragment;
        this.passwordView = passwordView;
        this.mobile = mobile;
    }

    @Override
    public void onClick(View view) {
        LoginPasswordFragment fragment = this.fragment;
        TextInputEditText passwd = this.passwordView;
        fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
        fragment.getBinding().loginButton.setEnabled(false);
        view.startAnimation(AppConstants.fadeAnimation);
        JsonObject data = new JsonObject();
        // A null or zero-length password counts as empty, while a password of only spaces is sent.
        if (passwd.getText() == null || passwd.getText().length() == 0) {
            Context context = fragment.getContext();
            if (context != null) {
                AppUtils.showToast(context, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u062e\u0627\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
            }
            fragment.getBinding().loginButton.setEnabled(true);
            fragment.getBinding().progressBar.setVisibility(View.GONE);
        } else {
            fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
            data.addProperty("mobile", String.valueOf(this.mobile));
            data.addProperty("password", String.valueOf(passwd.getText()));
            data.addProperty("package", "com.cylanex.store");
            LoginViewModel loginViewModel = fragment.loginViewModel;
            LoginPasswordJob loginJob = new LoginPasswordJob(loginViewModel, data, null);
            // The job is launched before the observer is attached. A result set in between is not
            // lost, because LiveData hands its latest value to a newly active observer.
            Builders.launch(loginViewModel.viewModelScope, null, 0, loginJob, 3);
            LoginViewModel loginViewModel2 = fragment.loginViewModel;
            // The result is handled by LoginResponseObserver, which re-enables the button and
            // hides progress. Binding it to the view lifecycle stops delivery once the view is
            // destroyed; an earlier tap's observer goes first.
            loginViewModel2.loginResponse.removeObservers(fragment.getViewLifecycleOwner());
            loginViewModel2.loginResponse.observe(fragment.getViewLifecycleOwner(), new LoginResponseObserver(fragment, this.mobile));
        }
    }
}
