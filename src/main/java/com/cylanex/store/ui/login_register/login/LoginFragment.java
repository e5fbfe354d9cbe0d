/*
 * Builds the first login screen, where the user enters a phone number. onCreateView resolves the
 * required views into a FragmentLoginBinding, fetches the activity-scoped LoginViewModel and
 * observes its defaultResponse LiveData through a local ResponseObserver wrapped in
 * ObserverFunctionAdapter. Each non-null response restores the button and progress bar, then
 * navigates either to the password screen or to the register-verify screen, passing the typed
 * phone under the key phone. After handling a response, the observer writes null back to
 * defaultResponse so the stored result is not delivered again.
 */
package com.cylanex.store.ui.login_register.login;

import androidx.viewbinding.ViewBindings;

import app.common.AppUtils;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ObserverFunctionAdapter;
import app.ui.click.ActionClickListener;

import binding.FragmentLoginBinding;

import androidx.navigation.NavController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cylanex.store.R;
import com.cylanex.store.models.defualt.DefualtResponse;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginFragment extends Fragment {
    /**
     * Shared with other fragments of the same activity through the activity's ViewModelProvider;
     * assigned in onCreateView.
     */
    public LoginViewModel loginViewModel;

    /**
     * Null until onCreateView has resolved every view; accessed through getBinding.
     */
    public FragmentLoginBinding binding;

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
        View inflate = layoutInflater.inflate(R.layout.fragment_login, container, false);
        // i7 records which id is being looked up, so a missing view is named in the exception at
        // the end. For example, a layout without prg reports prg's resource name.
        int i7 = R.id.btn_login;
        final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_login);
        if (appCompatButton != null) {
            i7 = R.id.input_phone;
            final AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.input_phone);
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
                            // Reached only when all five lookups succeeded. The root must be a
                            // FrameLayout for this cast.
                            this.binding = new FragmentLoginBinding((FrameLayout) inflate, appCompatButton, appCompatEditText, progressBar, textView, textView2);
                            View rootView = getBinding().getRoot();
                            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                            this.loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
                            final AppCompatEditText appCompatEditText2 = getBinding().inputPhone;
                            Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.inputPhone");
                            LoginViewModel loginViewModel = this.loginViewModel;
                            if (loginViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                                throw null;                            }
                            // Opens the password screen for a known phone number, otherwise the registration screen.
                            final class ResponseObserver extends Lambda implements Function1 {
                                /**
                                 * super(1) declares an arity of one, matching the single parameter
                                 * of invoke, which returns Unit.
                                 */
                                ResponseObserver() {
                                    super(1);
                                }

                                @Override
                                public final Object invoke(Object o) {
                                    DefualtResponse defualtResponse2 = (DefualtResponse) o;
                                    // Null values are ignored. Writing null to defaultResponse at
                                    // the end of this method fires the observer again, and this
                                    // check makes that second call do nothing.
                                    if (defualtResponse2 != null) {
                                        final LoginFragment loginFragment = LoginFragment.this;
                                        // The button is re-enabled and the progress bar hidden
                                        // whichever way the response went.
                                        loginFragment.getBinding().btnLogin.setEnabled(true);
                                        loginFragment.getBinding().prg.setVisibility(View.GONE);
                                        Bundle bundle = new Bundle();
                                        LoginFragment loginFragment2 = loginFragment;
                                        AppCompatEditText appCompatEditText3 = appCompatEditText2;
                                        // String.valueOf turns a null Editable into the text null
                                        // instead of throwing.
                                        bundle.putString("phone", String.valueOf(appCompatEditText3.getText()));
                                        // When getSuccess is true the user goes to the password
                                        // screen with this bundle. When it is false they go to the
                                        // register-verify screen with a second bundle holding the
                                        // same phone.
                                        if (defualtResponse2.getSuccess()) {
                                            NavController findNavControllerWithId = AppUtils.findNavControllerWithId(R.id.loginFragment, loginFragment2);
                                            // Navigation is skipped without error when no
                                            // controller is found.
                                            if (findNavControllerWithId != null) {
                                                findNavControllerWithId.navigate(R.id.action_loginFragment_to_loginPasswordFragment, bundle, null);
                                            }
                                        } else {
                                            String valueOf = String.valueOf(appCompatEditText3.getText());
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putString("phone", valueOf);
                                            NavController findNavControllerWithId2 = AppUtils.findNavControllerWithId(R.id.loginFragment, loginFragment2);
                                            if (findNavControllerWithId2 != null) {
                                                findNavControllerWithId2.navigate(R.id.action_loginFragment_to_registerVerifyFragment, bundle2, null);
                                            }
                                        }
                                        // LiveData hands its last value to each new observer.
                                        // Clearing the value keeps a return to this screen from
                                        // re-delivering the old response and navigating away at
                                        // once.
                                        LoginViewModel loginViewModel2 = loginFragment.loginViewModel;
                                        if (loginViewModel2 != null) {
                                            loginViewModel2.defaultResponse.setValue(null);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                                            throw null;                                        }
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                            // Observing with the view lifecycle owner removes the observer when
                            // the view is destroyed, so a re-created view registers only one.
                            loginViewModel.defaultResponse.observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(new ResponseObserver()));

                            // The click listener gets the phone field view rather than a snapshot
                            // of its text.
                            getBinding().btnLogin.setOnClickListener(new MultiClickListener(this, 0, appCompatEditText2));



                            // The two policy texts use different listener classes:
                            // ActionClickListener from app.ui.click here, and the one from
                            // app.ui.listeners on the next line.
                            getBinding().privacyPolicy.setOnClickListener(new ActionClickListener(1, this));
                            getBinding().privacyPolicy2.setOnClickListener(new app.ui.listeners.ActionClickListener(this, 0));

                            // The inflated view has no parent yet, so getRootView returns that
                            // same view.
                            return rootView.getRootView();
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the id in i7 into a readable
        // name.
        String resourceName = inflate.getResources().getResourceName(i7);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));    }

    public final FragmentLoginBinding getBinding() {
        FragmentLoginBinding fragmentLoginBinding = this.binding;
        if (fragmentLoginBinding != null) {
            return fragmentLoginBinding;
        }
        // Always throws for a null binding; the throw null after it is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;    }

}
