/*
 * Builds the screen at the end of the reset flow where a new password is entered twice.
 * onCreateView resolves each required child view into a FragmentSetNewPasswordBinding and stores
 * the activity-scoped LoginViewModel in a field. It wires the submit button to both password
 * fields and to the phone, temp and code values from the fragment arguments. It then observes
 * defaultResponseAlt with ResetResponseObserver and attaches listeners to the policy texts and the
 * back arrow. Both fields are filled inside onCreateView, and getBinding and the loginViewModel
 * check throw if either is used earlier.
 */
package com.cylanex.store.ui.login_register.forgotpassword;

import androidx.viewbinding.ViewBindings;

import app.listeners.DialogClickListener;
import app.listeners.FragmentNavClickListener;
import app.listeners.SetPasswordClickListener;
import app.listeners.SubmitClickListener;

import passwords.ResetResponseObserver;

import binding.FragmentSetNewPasswordBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SetNewPasswordFragment extends Fragment {
    /**
     * Null until onCreateView has resolved all views; read through getBinding.
     */
    public FragmentSetNewPasswordBinding binding;

    /**
     * Activity-scoped view model, assigned in onCreateView before the response observer is
     * registered.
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
        View inflate = layoutInflater.inflate(R.layout.fragment_set_new_password, container, false);
        // i7 tracks the id currently being resolved, so the exception below names the first
        // missing view. For example, a layout lacking input_p2 reports input_p2's resource name.
        int i7 = R.id.back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.back);
        if (appCompatImageView != null) {
            i7 = R.id.btn_login;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_login);
            if (appCompatButton != null) {
                i7 = R.id.input_p1;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.input_p1);
                if (textInputEditText != null) {
                    i7 = R.id.input_p2;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.input_p2);
                    if (textInputEditText2 != null) {
                        i7 = R.id.privacy_policy;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_policy);
                        if (textView != null) {
                            i7 = R.id.privacy_policy_2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_policy_2);
                            if (textView2 != null) {
                                // The root is cast to LinearLayoutCompat, so
                                // fragment_set_new_password must use that as its root element.
                                this.binding = new FragmentSetNewPasswordBinding((LinearLayoutCompat) inflate, appCompatImageView, appCompatButton, textInputEditText, textInputEditText2, textView, textView2);
                                View rootView = getBinding().getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                this.loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
                                getBinding().back.setOnClickListener(new FragmentNavClickListener(0, this));
                                TextInputEditText textInputEditText3 = getBinding().inputP1;
                                Intrinsics.checkNotNullExpressionValue(textInputEditText3, "binding.inputP1");
                                TextInputEditText textInputEditText4 = getBinding().inputP2;
                                Intrinsics.checkNotNullExpressionValue(textInputEditText4, "binding.inputP2");
                                // Each of the three values falls back to null when the fragment
                                // was opened without an arguments bundle. They are read once here,
                                // so the click listener gets the values present when the view was
                                // created.
                                Bundle arguments = getArguments();
                                String string = arguments != null ? arguments.getString("phone") : null;
                                Bundle arguments2 = getArguments();
                                String string2 = arguments2 != null ? arguments2.getString("temp") : null;
                                Bundle arguments3 = getArguments();
                                String string3 = arguments3 != null ? arguments3.getString("code") : null;
                                // The listener receives both password field views plus the phone,
                                // temp and code strings read above.
                                getBinding().btnLogin.setOnClickListener(new SetPasswordClickListener(this, textInputEditText3, textInputEditText4, string, string2, string3));
                                LoginViewModel loginViewModel = this.loginViewModel;
                                // The field was assigned a few lines above; this check only
                                // satisfies the non-null contract before the field is used.
                                if (loginViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                                    throw null;                                }
                                // The observer is bound to the view lifecycle, so it is dropped
                                // when the view is destroyed and a re-created view registers only
                                // one. The LiveData itself lives in the shared view model.
                                loginViewModel.defaultResponseAlt.observe(getViewLifecycleOwner(), new ResetResponseObserver(1, this));

                                // Both policy texts get a DialogClickListener with the same flag,
                                // 0.
                                getBinding().privacyPolicy.setOnClickListener(new DialogClickListener(this, 0));
                                getBinding().privacyPolicy2.setOnClickListener(new DialogClickListener(this, 0));
                                getBinding().back.setOnClickListener(new SubmitClickListener(this, 0));
                                // The inflated view has no parent yet, so getRootView returns it
                                // unchanged.
                                return rootView.getRootView();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; i7 still holds the id of that view.
        String resourceName = inflate.getResources().getResourceName(i7);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));    }

    public final FragmentSetNewPasswordBinding getBinding() {
        FragmentSetNewPasswordBinding fragmentSetNewPasswordBinding = this.binding;
        if (fragmentSetNewPasswordBinding != null) {
            return fragmentSetNewPasswordBinding;
        }
        // Always throws here. The throw null after it is unreachable and only ends the method for
        // the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;    }

}
