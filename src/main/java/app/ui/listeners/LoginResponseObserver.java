/*
 * Handles login results posted to the login view model's loginResponse LiveData. On success it
 * stores the token and invite code in the default shared preferences, saves a User through
 * AddUserJob, starts MainActivity and finishes the current activity. On failure it shows the
 * server's message. Both paths then re-enable the login button, hide progress and reset
 * loginResponse to null.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import com.cylanex.store.MainActivity;
import com.cylanex.store.models.login.login.LoginResponse;
import com.cylanex.store.ui.login_register.login.LoginPasswordFragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;

import app.common.AppUtils;
import coroutines.Builders;
import app.entities.User;
import login.jobs.AddUserJob;
import androidx.preference.PreferenceManager;

public final class LoginResponseObserver implements Observer<LoginResponse> {
    public final LoginPasswordFragment fragment;
    public final String phone;

    public LoginResponseObserver(LoginPasswordFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onChanged(LoginResponse response) {
        LoginResponse it = response;
        LoginPasswordFragment fragment = this.fragment;
        // The reset to null at the end of this method makes LiveData call onChanged again with
        // null. This guard ends that second call.
        if (it == null) {
            return;
        }
        // The button is re-enabled before the branch, so it is usable again on both success and
        // failure.
        fragment.getBinding().loginButton.setEnabled(true);
        if (it.getSuccess()) {
            fragment.getBinding().progressBar.setVisibility(View.GONE);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
            String token = it.getData().getToken().toString();
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("token", token);
            edit.apply();
            SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
            String string = it.getData().getInvite_code().toString();
            SharedPreferences.Editor edit2 = prefs1.edit();
            edit2.putString("Invite", string);
            edit2.apply();
            // The phone comes from the constructor, not the response. The token is taken from the
            // same response that was just saved to preferences.
            User user = new User(1, String.valueOf(this.phone), it.getData().getToken().toString(), String.valueOf(it.getData().getWallet()));
            LoginViewModel loginViewModel = fragment.loginViewModel;
            AddUserJob addUserJob = new AddUserJob(loginViewModel, user, null);
            // The save is launched in the view model's scope before the activity is finished.
            Builders.launch(loginViewModel.viewModelScope, null, 0, addUserJob, 3);
            // MainActivity is started before finish, so the new screen is already requested when
            // this one closes.
            fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
            fragment.requireActivity().finish();
        } else {
            AppUtils.showToast(fragment.requireContext(), it.getMessage());
        }
        fragment.getBinding().progressBar.setVisibility(View.GONE);
        LoginViewModel loginViewModel2 = fragment.loginViewModel;
        // Clearing the stored value stops LiveData from replaying this result to an observer
        // attached later, such as the one registered on the next password tap.
        loginViewModel2.loginResponse.setValue(null);
    }
}
