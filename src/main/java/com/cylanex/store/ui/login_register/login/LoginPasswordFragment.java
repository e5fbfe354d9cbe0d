/*
 * Builds the password step of login for a phone number passed in the fragment arguments.
 * onCreateView resolves the required views into a FragmentLoginPasswordBinding and fetches the
 * activity-scoped LoginViewModel. Before wiring any listener, it clears the stored token and
 * invite in the app's default preferences file and starts ClearUserJob in the view model's scope.
 * The login button's listener gets the password field and the phone argument, and the back arrow,
 * the policy texts and the forgot-password link each get their own listener. Each time the view is
 * created, the stored session values are cleared first.
 */
package com.cylanex.store.ui.login_register.login;

import androidx.viewbinding.ViewBindings;

import app.listeners.FragmentActionClickListener;
import app.listeners.FragmentClickListener;
import app.ui.DispatchingClickListener;
import app.ui.listeners.PasswordClickListener;
import login.jobs.ClearUserJob;

import binding.FragmentLoginPasswordBinding;

import handlers.NavigationClickListener;

import coroutines.Builders;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordFragment extends Fragment {
    /**
     * Assigned in onCreateView once every view is found; read through getBinding.
     */
    public FragmentLoginPasswordBinding binding;

    /**
     * Activity-scoped view model; ClearUserJob is given this instance.
     */
    public LoginViewModel loginViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read but not used.
        if (getArguments() != null) {
            String string = getArguments().getString("param1");
            String string2 = getArguments().getString("param2");
        }    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_login_password, container, false);
        // i7 follows the id being resolved, so the exception at the end names the first missing
        // view, such as forgotPassword.
        int i7 = R.id.back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.back);
        if (appCompatImageView != null) {
            i7 = R.id.btn_login;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_login);
            if (appCompatButton != null) {
                i7 = R.id.forgotPassword;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.forgotPassword);
                if (textView != null) {
                    i7 = R.id.input_password;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.input_password);
                    if (textInputEditText != null) {
                        i7 = R.id.prg;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.prg);
                        if (progressBar != null) {
                            i7 = R.id.privacy_policy;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_policy);
                            if (textView2 != null) {
                                i7 = R.id.privacy_policy_2;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_policy_2);
                                if (textView3 != null) {
                                    // All seven lookups succeeded. The root is cast to
                                    // FrameLayout, so the layout's root element must be one.
                                    this.binding = new FragmentLoginPasswordBinding((FrameLayout) inflate, appCompatImageView, appCompatButton, textView, textInputEditText, progressBar, textView2, textView3);
                                    View rootView = getBinding().getRoot();
                                    Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                    this.loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
                                    // Clear the stored token and invite before logging in again.
                                    Context context = requireContext();
                                    // The package name plus _preferences, opened with mode 0
                                    // (MODE_PRIVATE), is the file getDefaultSharedPreferences
                                    // uses, so code that reads the default preferences sees these
                                    // changes.
                                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(ctx)");
                                    // Putting a null string removes the token key. apply updates
                                    // the in-memory values at once and writes to disk in the
                                    // background.
                                    sharedPreferences.edit().putString("token", null).apply();
                                    Context context2 = requireContext();
                                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName() + "_preferences", 0);
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getDefaultSharedPreferences(ctx)");
                                    // Invite is set to an empty string instead of being removed,
                                    // so readers find an empty value rather than a missing key.
                                    sharedPreferences2.edit().putString("Invite", "").apply();
                                    LoginViewModel loginViewModel = this.loginViewModel;
                                    if (loginViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                                        throw null;                                    }
                                    // The job receives the view model and a null second argument.
                                    // It is launched in the view model's scope rather than in one
                                    // tied to this fragment's view.
                                    ClearUserJob clearUserJob = new ClearUserJob(loginViewModel, null);
                                    Builders.launch(loginViewModel.viewModelScope, null, 0, clearUserJob, 3);
                                    getBinding().back.setOnClickListener(new FragmentClickListener(this, 1));
                                    TextInputEditText textInputEditText2 = getBinding().inputPassword;
                                    Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.inputPassword");
                                    // phone is null when the fragment was opened without arguments
                                    // or without that key. It is read once and captured by the
                                    // listener.
                                    Bundle arguments = getArguments();
                                    String string = arguments != null ? arguments.getString("phone") : null;
                                    getBinding().btnLogin.setOnClickListener(new PasswordClickListener(this, textInputEditText2, string));
                                    getBinding().privacyPolicy.setOnClickListener(new NavigationClickListener(2, this));
                                    getBinding().privacyPolicy2.setOnClickListener(new FragmentActionClickListener(this, 1));
                                    // The forgot-password link uses a DispatchingClickListener
                                    // with selector 3.
                                    getBinding().forgotPassword.setOnClickListener(new DispatchingClickListener(3, this));
                                    // The inflated view has no parent yet, so getRootView returns
                                    // it unchanged.
                                    return rootView.getRootView();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; i7 still holds the id of the missing view.
        String resourceName = inflate.getResources().getResourceName(i7);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));    }

    public final FragmentLoginPasswordBinding getBinding() {
        FragmentLoginPasswordBinding fragmentLoginPasswordBinding = this.binding;
        if (fragmentLoginPasswordBinding != null) {
            return fragmentLoginPasswordBinding;
        }
        // Always throws; the throw null after it is unreachable and only ends the method for the
        // compiler.
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;    }

}
