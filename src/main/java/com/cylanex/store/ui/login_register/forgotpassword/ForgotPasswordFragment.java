/*
 * Builds the phone-entry screen of the password-reset flow. onCreateView inflates the layout,
 * looks up each required child view and wraps them in a FragmentForgotPasswordBinding, then
 * attaches click listeners to the button, both policy texts and the back arrow. The binding field
 * is set only inside onCreateView, so getBinding must not be called before it runs. The
 * LoginViewModel comes from the activity's ViewModelProvider, so any other fragment of that
 * activity that asks for it gets the same instance.
 */
package com.cylanex.store.ui.login_register.forgotpassword;

import androidx.viewbinding.ViewBindings;

import app.listeners.FragmentClickListener;
import app.listeners.MultiActionClickListener;
import listeners.PhoneInputClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import binding.FragmentForgotPasswordBinding;

import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;

import handlers.NavigationClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordFragment extends Fragment {
    /**
     * Set only after onCreateView has found every required view, and read through getBinding,
     * which throws while it is still null.
     */
    public FragmentForgotPasswordBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read but not used.
        if (getArguments() != null) {
            String string = getArguments().getString("param1");
            String string2 = getArguments().getString("param2");
        }    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_forgot_password, viewGroup, false);
        // i7 always holds the id of the view being looked up, so when a lookup returns null the
        // exception at the end names that view. For example, a layout without input_phone fails
        // with a message ending in input_phone's resource name.
        int i7 = R.id.back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.back);
        if (appCompatImageView != null) {
            i7 = R.id.btn_login;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_login);
            if (appCompatButton != null) {
                i7 = R.id.input_phone;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.input_phone);
                if (appCompatEditText != null) {
                    i7 = R.id.prg;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.prg);
                    if (progressBar != null) {
                        i7 = R.id.privacy_policy;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_policy);
                        if (textView != null) {
                            i7 = R.id.privacy_policy_2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_policy_2);
                            if (textView2 != null) {
                                // Reached only when all six lookups succeed. The root is cast to
                                // FrameLayout, so the layout's root element must be one.
                                this.binding = new FragmentForgotPasswordBinding((FrameLayout) inflate, appCompatImageView, appCompatButton, appCompatEditText, textView, textView2);
                                View rootView = getBinding().getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                final LoginViewModel loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
                                AppCompatEditText appCompatEditText2 = getBinding().inputPhone;
                                Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.inputPhone");
                                // The listener gets the phone field view itself, not a snapshot of
                                // its text.
                                getBinding().btnLogin.setOnClickListener(new PhoneInputClickListener(this, appCompatEditText2, 0));

                                getBinding().privacyPolicy.setOnClickListener(new FragmentClickListener(this, 0));
                                getBinding().privacyPolicy2.setOnClickListener(new MultiActionClickListener(this, 0));
                                getBinding().back.setOnClickListener(new NavigationClickListener(1, this));

                                // The inflated view has no parent yet, so getRootView returns that
                                // same view.
                                return rootView.getRootView();
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only when some lookup returned null. getResourceName turns the id
        // kept in i7 into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i7);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));    }

    public final FragmentForgotPasswordBinding getBinding() {
        FragmentForgotPasswordBinding fragmentForgotPasswordBinding = this.binding;
        if (fragmentForgotPasswordBinding != null) {
            return fragmentForgotPasswordBinding;
        }
        // Throws an UninitializedPropertyAccessException naming _binding. The throw null after it
        // is never reached and only ends the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;    }

}
