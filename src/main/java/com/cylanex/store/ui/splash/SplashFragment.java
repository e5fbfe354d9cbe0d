/*
 * Runs the splash screen. It inflates the layout, takes a SplashViewModel shared with the host
 * activity, starts an update check and reflects the model's loading flag in the views. When the
 * update result arrives, a newer forced version opens UpdateAvailableDialog and stops there.
 * Otherwise a stored token is sent and checkResult is handed to TokenObserver, and without a token
 * the screen navigates to login. Clicks on the try-again button go to a
 * FragmentActionClickListener.
 */
package com.cylanex.store.ui.splash;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;

import binding.ButtonPanelBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.common.AppUtils;

import app.listeners.FragmentActionClickListener;

import androidx.preference.PreferenceManager;

import tasks.FetchUpdateCoroutine;
import app.ui.listeners.ObserverFunctionAdapter;
import tasks.SendTokenCoroutine;
import tasks.TokenObserver;

import androidx.navigation.NavController;

import com.google.gson.JsonObject;
import com.cylanex.store.R;
import com.cylanex.store.models.check.CheckResponse;
import com.cylanex.store.models.update.UpdateResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.UpdateAvailableDialog;


import coroutines.Builders;

public final class SplashFragment extends Fragment {

    /**
     * Set in onCreateView; getBinding throws until then.
     */
    public ButtonPanelBinding binding;
    /**
     * Shared with other fragments of the same activity and outlives this fragment's view.
     */
    public SplashViewModel splashViewModel;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String param1 = arguments.getString("param1");
            String param2 = arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // missingId advances before each lookup, so the exception names the first absent view:
        // app_logo, then error, then tryagain.
        int missingId = R.id.app_logo;
        AppCompatImageView appLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.app_logo);
        if (appLogo != null) {
            missingId = R.id.error;
            FrameLayout error = (FrameLayout) ViewBindings.findChildViewById(view, R.id.error);
            if (error != null) {
                missingId = R.id.tryagain;
                AppCompatButton tryagain = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.tryagain);
                if (tryagain != null) {
                    ButtonPanelBinding buttonPanelBinding = new ButtonPanelBinding((FrameLayout) view, appLogo, error, tryagain);
                    this.binding = buttonPanelBinding;
                    // Scoped to the activity rather than the fragment, so a recreated fragment
                    // reuses the same model and its LiveData values.
                    ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());

                    this.splashViewModel = viewModelProvider.get(SplashViewModel.class);

                    View root = this.getBinding().root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    // Must come after splashViewModel is assigned, since checkForUpdate reads it
                    // and throws while it is null.
                    checkForUpdate();

                    SplashViewModel viewModel = splashViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                        throw null;
                    }


                    LiveData<Boolean> _loading = viewModel.loading;
                    LifecycleOwner owner = this.getViewLifecycleOwner();


                    LoadingObserver action = new LoadingObserver();
                    Function1 observer = action;


                    // Bound to the view lifecycle. Because loading starts as FALSE in
                    // SplashViewModel, this observer runs as soon as the view is started and shows
                    // the idle state.
                    _loading.observe(owner, new ObserverFunctionAdapter(observer));

                    ButtonPanelBinding splashBinding = this.getBinding();

                    FragmentActionClickListener action2 = new FragmentActionClickListener(this, 4);
                    AppCompatButton tryAgainButton = splashBinding.button;
                    tryAgainButton.setOnClickListener(action2);
                    // The view was inflated with attachToRoot false and has no parent yet, so
                    // getRootView returns that same view.
                    return root.getRootView();
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Launches FetchUpdateCoroutine in the model's scope, then observes updateResult with
     * UpdateObserver on the view lifecycle. The observer is added after the launch but still sees
     * the result, because LiveData hands its latest value to an observer when it becomes active.
     */
    public final void checkForUpdate() {
        SplashViewModel viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }
        Builders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new FetchUpdateCoroutine(viewModel, null), 3);

        SplashViewModel resultViewModel = this.splashViewModel;
        if (resultViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            throw null;
        }

        LiveData<UpdateResponse> _result = resultViewModel.updateResult;
        LifecycleOwner owner = this.getViewLifecycleOwner();


        UpdateObserver action = new UpdateObserver();
        Function1 observer = action;


        _result.observe(owner, new ObserverFunctionAdapter(observer));
    }

    /**
     * Returns the binding, or throws when onCreateView has not yet set it.
     */
    public final ButtonPanelBinding getBinding() {
        ButtonPanelBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
    }

    /**
     * Maps the loading flag to the views: while loading, icon is hidden and container shown, and
     * the reverse otherwise. A null value fails the not-null check and throws.
     */
    final class LoadingObserver extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object value) {
            Boolean it = (Boolean) value;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            boolean loading = it.booleanValue();
            SplashFragment fragment = SplashFragment.this;

            if (loading) {
                fragment.getBinding().icon.setVisibility(View.GONE);
                fragment.getBinding().container.setVisibility(View.VISIBLE);
            } else {
                fragment.getBinding().icon.setVisibility(View.VISIBLE);
                fragment.getBinding().container.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }

        LoadingObserver() {
            super(1);
        }
    }

    /**
     * Decides where the splash leads after the update check: to the forced-update dialog, to the
     * token step, or to login.
     */
    final class UpdateObserver extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            UpdateResponse updateResponse = (UpdateResponse) obj;
            SplashFragment fragment = SplashFragment.this;
            // An unsuccessful response skips the version check and goes straight to the token
            // step; a newer version that is not forced also falls through to it.
            if (updateResponse.getSuccess()) {
                // Versions are compared part by part as numbers, e.g. "3.2.10" is above "3.2.6".
                String appVersion = "3.2.6";
                // A result above 0 means the server's version is newer than the bundled one.
                if (AppUtils.compareVersions(updateResponse.getData().getCheck().getVersion(), appVersion) > 0) {
                    if (updateResponse.getData().getCheck().getForce()) {
                        UpdateAvailableDialog updateDialog = new UpdateAvailableDialog(fragment.requireContext(), updateResponse);
                        updateDialog.show();
                        // Returning here leaves the dialog over the splash; no token is sent and
                        // no navigation happens.
                        return Unit.INSTANCE;
                    }
                }
            }

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
            String storedToken = preferences.getString("token", null);
            // String.valueOf turns a missing preference (null) into the text "null", which is why
            // the check below rejects both an empty string and "null".
            String token = String.valueOf(storedToken);


            boolean isEmpty = token.length() == 0;
            if (!isEmpty && !Intrinsics.areEqual(token, "null")) {
                JsonObject tokenBody = new JsonObject();

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                String res = prefs.getString("token", null);
                String tokenValue = String.valueOf(res);


                String key = "token";


                // The request body is a JSON object with a single token property holding the
                // stored value.
                tokenBody.addProperty(key, tokenValue);

                SplashViewModel viewModel = fragment.splashViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                    throw null;
                }
                // Sends the token from the model's scope. checkResult is then observed with a
                // TokenObserver that holds this fragment.
                Builders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SendTokenCoroutine(viewModel, tokenBody, null), 3);
                SplashViewModel checkVm = fragment.splashViewModel;
                if (checkVm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                    throw null;
                }


                LiveData<CheckResponse> resultt = checkVm.checkResult;
                LifecycleOwner owner = fragment.getViewLifecycleOwner();


                TokenObserver observer = new TokenObserver(fragment);
                Function1 cb = observer;


                resultt.observe(owner, new ObserverFunctionAdapter(cb));
            } else {
                // Looks up the controller for the splash destination; when it returns null no
                // navigation happens and the splash stays on screen.
                NavController navController = AppUtils.findNavControllerWithId(R.id.splashFragment, fragment);

                int action = R.id.action_splashFragment_to_loginFragment;

                if (navController != null) {
                    // Moves from splash to login with no arguments and no navigation options.
                    navController.navigate(action, null, null);
                }
            }

            return Unit.INSTANCE;
        }

        UpdateObserver() {
            super(1);
        }
    }
}
