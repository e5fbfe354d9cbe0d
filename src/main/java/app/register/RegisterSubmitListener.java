/*
 * Handles the sign-up form in two halves: onClick checks the password fields and launches
 * SignupJob, and onChanged reacts when signupResponse gets a value. The constructor registers the
 * observer against the fragment's view lifecycle, so the listener must be built after the view
 * exists. Observation stops once that view is destroyed. On success, the token and invite code go
 * to the default SharedPreferences and an AddUserJob stores the user row. MainActivity then
 * replaces the current activity.
 */
package app.register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import com.cylanex.store.MainActivity;
import com.cylanex.store.R;
import com.cylanex.store.models.login.signup.SignupResponse;
import com.cylanex.store.ui.login_register.register.RegisterFragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import app.common.AppUtils;
import app.entities.User;
import androidx.preference.PreferenceManager;
import coroutines.Builders;
import login.jobs.AddUserJob;
import login.jobs.SignupJob;

/**
 * The registration form: checks the two passwords, sends the sign-up, and signs the new user in
 * the way a password login does.
 */
public final class RegisterSubmitListener implements View.OnClickListener, Observer<SignupResponse> {
    public final RegisterFragment fragment;
    public final TextInputEditText password1;
    public final TextInputEditText password2;
    public final String phone;
    public final String temp;
    public final String code;
    public final String androidId;
    public final String deviceName;

    public RegisterSubmitListener(RegisterFragment fragment, TextInputEditText password1, TextInputEditText password2, String phone,
                                  String temp, String code, String androidId, String deviceName) {
        this.fragment = fragment;
        this.password1 = password1;
        this.password2 = password2;
        this.phone = phone;
        this.temp = temp;
        this.code = code;
        this.androidId = androidId;
        this.deviceName = deviceName;
        // The same object is both the click listener and the response observer; each instance
        // built adds its own observer to signupResponse.
        fragment.loginViewModel.signupResponse.observe(fragment.getViewLifecycleOwner(), this);
    }

    @Override
    public final void onClick(View view) {
        String first = String.valueOf(password1.getText());
        String second = String.valueOf(password2.getText());
        if (first.isEmpty() || second.isEmpty()) {
            AppUtils.showToast(fragment.requireContext(), "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u062e\u0627\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
        } else if (first.length() < 7 && second.length() < 7) {
            AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.choose_better_password));
        } else if (!first.equals(second)) {
            AppUtils.showToast(fragment.requireContext(), "\u067e\u0633\u0648\u0648\u0631\u062f\u0647\u0627 \u06cc\u06a9\u0633\u0627\u0646 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f");
        } else {
            JsonObject body = new JsonObject();
            body.addProperty("mobile", phone);
            body.addProperty("password", first);
            body.addProperty("temp", temp);
            body.addProperty("code", code);
            body.addProperty("invite", String.valueOf(fragment.getBinding().invite.getText()));
            body.addProperty("android_id", androidId);
            body.addProperty("device", deviceName);
            body.addProperty("package", "com.cylanex.store");
            // The button stays disabled and the progress stays visible until onChanged runs, so
            // further taps cannot send a second sign-up meanwhile.
            fragment.getBinding().btnLogin.setEnabled(false);
            fragment.getBinding().prg.setVisibility(View.VISIBLE);
            LoginViewModel viewModel = fragment.loginViewModel;
            // The job runs in the view model's scope, so the request is tied to the view model
            // rather than to the fragment's view.
            Builders.launch(viewModel.viewModelScope, null, 0, new SignupJob(viewModel, body, null), 3);
        }
    }

    @Override
    public final void onChanged(SignupResponse response) {
        // Null is the value this observer writes back after handling a response, so a null is
        // skipped, including the reset made below.
        if (response == null) {
            return;
        }
        fragment.getBinding().btnLogin.setEnabled(true);
        fragment.getBinding().prg.setVisibility(View.GONE);
        if (response.getSuccess()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
            prefs.edit().putString("token", response.getData().getToken()).putString("Invite", response.getData().getInvite_code()).apply();
            LoginViewModel viewModel = fragment.loginViewModel;
            // The row id is always 1, and the wallet balance is kept as text.
            User user = new User(1, String.valueOf(phone), response.getData().getToken(), String.valueOf(response.getData().getWallet()));
            Builders.launch(viewModel.viewModelScope, null, 0, new AddUserJob(viewModel, user, null), 3);
            // AddUserJob is only launched, not awaited, before MainActivity starts; finish removes
            // the registration screen from the back stack.
            fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
            fragment.requireActivity().finish();
        } else {
            AppUtils.showToast(fragment.requireContext(), response.getMessage());
        }
        // Clearing the value after handling keeps a recreated view from acting on the same
        // response twice.
        fragment.loginViewModel.signupResponse.setValue(null);
    }
}
