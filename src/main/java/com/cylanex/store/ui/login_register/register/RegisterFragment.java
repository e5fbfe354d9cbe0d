/*
 * Builds the registration screen: onCreateView inflates the layout, looks up each required child
 * view and throws if one is absent, then prepares the values that RegisterSubmitListener gets for
 * the submit button. Those values come from the fragment arguments (phone, temp, code), the secure
 * Android ID, and a device display name. The display name is resolved from a SharedPreferences
 * cache, then a DeviceNameDatabase lookup, then Build fields. Before wiring the buttons, the code
 * clears the stored token, blanks the stored invite value and launches a ClearUserJob on the
 * activity-scoped LoginViewModel. The binding and view model are assigned only in onCreateView, so
 * getBinding returns null before that runs.
 */
package com.cylanex.store.ui.login_register.register;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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

import binding.FragmentRegisterBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;

import app.home.ThemeClickListener;
import login.jobs.ClearUserJob;
import app.listeners.TicketClickListener;
import app.register.RegisterSubmitListener;

import coroutines.Builders;

import devicename.DeviceNameDatabase;
import devicename.DeviceNames;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.viewbinding.ViewBindings;

public final class RegisterFragment extends Fragment {

    /**
     * Obtained through the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    public LoginViewModel loginViewModel;
    /**
     * Stays null until onCreateView has found every required child view.
     */
    public FragmentRegisterBinding _binding;

    public RegisterFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }

    @Override
    @SuppressLint("HardwareIds")
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        String capitalizedModel;
        View inflate = inflater.inflate(R.layout.fragment_register, viewGroup, false);

        // missingId always holds the ID of the view currently being looked up, so a null lookup
        // drops to the end and reports that ID; for example, a layout without password2 throws an
        // exception naming password2.
        int missingId = R.id.btn_login;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_login);
        if (appCompatButton != null) {
            missingId = R.id.invite;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.invite);
            if (appCompatEditText != null) {
                missingId = R.id.password1;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.password1);
                if (textInputEditText != null) {
                    missingId = R.id.password2;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.password2);
                    if (textInputEditText2 != null) {
                        missingId = R.id.prg;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.prg);
                        if (progressBar != null) {
                            missingId = R.id.privacy_policy;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_policy);
                            if (textView != null) {
                                missingId = R.id.privacy_policy_2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy_policy_2);
                                if (textView2 != null) {
                                    // Reached only when all seven child views were found; the
                                    // inflated root must be a FrameLayout or this cast fails.
                                    this._binding = new FragmentRegisterBinding((FrameLayout) inflate, appCompatButton, appCompatEditText, textInputEditText, textInputEditText2, progressBar, textView, textView2);
                                    View root = getBinding().root;
                                    this.loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
                                    // Read under the "android_id" key and later handed to the
                                    // submit listener.
                                    String androidId = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
                                    // DeviceNames.context is a static field, so the device-name
                                    // lookup below and any other user of DeviceNames share this
                                    // context.
                                    DeviceNames.context = requireContext().getApplicationContext();
                                    String device = Build.DEVICE;
                                    String model = Build.MODEL;
                                    // Capitalize the first letter of each word of the model
                                    if (TextUtils.isEmpty(model)) {
                                        // A null or empty model is kept unchanged.
                                        capitalizedModel = model;
                                    } else {
                                        StringBuilder sb = new StringBuilder();
                                        // The flag is cleared only by a letter and set only by
                                        // whitespace, so digits leave it set: "abc 7x plus"
                                        // becomes "Abc 7X Plus", because the x after 7 is still
                                        // the first letter of its word.
                                        boolean capitalizeNext = true;
                                        for (char c : model.toCharArray()) {
                                            if (capitalizeNext && Character.isLetter(c)) {
                                                sb.append(Character.toUpperCase(c));
                                                capitalizeNext = false;
                                            } else {
                                                if (Character.isWhitespace(c)) {
                                                    capitalizeNext = true;
                                                }
                                                sb.append(c);
                                            }
                                        }
                                        capitalizedModel = sb.toString();
                                    }
                                    DeviceNames.Info deviceInfo = null;
                                    Context ctx = DeviceNames.context;
                                    // If the static context is still null, the current Application
                                    // is fetched by reflection from ActivityThread and then from
                                    // AppGlobals; if both fail, a RuntimeException stops view
                                    // creation.
                                    if (ctx == null) {
                                        try {
                                            ctx = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null);
                                        } catch (Exception e) {
                                            try {
                                                ctx = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null, null);
                                            } catch (Exception e1) {
                                                throw new RuntimeException("DeviceName must be initialized before usage.");
                                            }
                                        }
                                    }
                                    // Look up the device name in the cache first, then in the device database
                                    SharedPreferences sharedPreferences = ctx.getSharedPreferences("device_names", 0);
                                    // For example, device "abc" and model "Xyz 1" give the key
                                    // "abc:Xyz 1", so each device and model pair has its own entry
                                    // in the "device_names" preferences.
                                    String cacheKey = String.format("%s:%s", device, model);
                                    String cachedInfo = sharedPreferences.getString(cacheKey, null);
                                    if (cachedInfo != null) {
                                        try {
                                            deviceInfo = new DeviceNames.Info(new JSONObject(cachedInfo));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (deviceInfo == null) {
                                        try {
                                            // try-with-resources closes the database even when
                                            // findDevice throws.
                                            try (DeviceNameDatabase database = new DeviceNameDatabase(ctx)) {
                                                DeviceNames.Info info = database.findDevice(device, model);
                                                if (info != null) {
                                                    // Only a found device is cached, stored as JSON with
                                                    // its manufacturer, codename, model and market name;
                                                    // a miss is not cached, so it is looked up again on
                                                    // the next view creation.
                                                    JSONObject jSONObject = new JSONObject();
                                                    jSONObject.put("manufacturer", info.manufacturer);
                                                    jSONObject.put("codename", info.codename);
                                                    jSONObject.put("model", info.model);
                                                    jSONObject.put("market_name", info.marketName);
                                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                                    edit.putString(cacheKey, jSONObject.toString());
                                                    // apply writes asynchronously, so the view is built
                                                    // without waiting for the disk write.
                                                    edit.apply();
                                                    deviceInfo = info;
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Any failure while opening or querying the database
                                            // is printed, and the code falls through to the
                                            // Build-based fallback.
                                            e.printStackTrace();
                                        }
                                    }
                                    if (deviceInfo == null) {
                                        // device and model were read from Build above, so the
                                        // first branch applies here, building an Info from
                                        // Build.MANUFACTURER, the device string twice and the
                                        // model.
                                        deviceInfo = device.equals(Build.DEVICE) && Build.MODEL.equals(model) ? new DeviceNames.Info(Build.MANUFACTURER, device, device, model) : new DeviceNames.Info(null, null, device, model);
                                    }
                                    // When the resolved Info carries a market name, it replaces
                                    // the capitalized model as the name passed to the submit
                                    // listener; otherwise the capitalized model is kept.
                                    String marketName = deviceInfo.marketName;
                                    if (marketName != null) {
                                        capitalizedModel = marketName;
                                    }
                                    TextInputEditText textInputEditText3 = getBinding().password1;
                                    TextInputEditText textInputEditText4 = getBinding().password2;
                                    BaseBundle baseBundle = getArguments();
                                    // Each argument is read on its own and is null when the
                                    // fragment has no arguments or lacks that key.
                                    String phone = baseBundle != null ? baseBundle.getString("phone") : null;
                                    BaseBundle baseBundle2 = getArguments();
                                    String temp = baseBundle2 != null ? baseBundle2.getString("temp") : null;
                                    BaseBundle baseBundle3 = getArguments();
                                    String code = baseBundle3 != null ? baseBundle3.getString("code") : null;

                                    Context applicationContext = requireContext();
                                    // Mode 0 is MODE_PRIVATE, and the file is named after the
                                    // package plus "_preferences"; the invite write below uses the
                                    // same file.
                                    SharedPreferences sharedPreference = applicationContext.getSharedPreferences(applicationContext.getPackageName() + "_preferences", 0);
                                    // Putting null for a SharedPreferences string removes the key,
                                    // so any earlier token is gone before registration starts.
                                    sharedPreference.edit().putString("token", null).apply();

                                    Context applicationContext2 = requireContext();
                                    SharedPreferences sharedPreference2 = applicationContext2.getSharedPreferences(applicationContext2.getPackageName() + "_preferences", 0);
                                    // Invite is set to an empty string rather than removed, so
                                    // readers get "" instead of their own default.
                                    sharedPreference2.edit().putString("Invite", "").apply();

                                    LoginViewModel loginViewModel = this.loginViewModel;
                                    // The job runs on the view model's scope, so it keeps running
                                    // if this fragment's view is destroyed and is cancelled only
                                    // when the view model is cleared.
                                    Builders.launch(loginViewModel.viewModelScope, null, 0, new ClearUserJob(loginViewModel, null), 3);

                                    FragmentRegisterBinding binding = getBinding();
                                    // The listener receives the two password fields themselves,
                                    // not their text, so it can read what the user typed at click
                                    // time, along with the values gathered above.
                                    RegisterSubmitListener registerSubmitListener = new RegisterSubmitListener(this, textInputEditText3, textInputEditText4, phone, temp, code, androidId, capitalizedModel);
                                    binding.btnLogin.setOnClickListener(registerSubmitListener);
                                    FragmentRegisterBinding binding2 = getBinding();
                                    // The two policy links get different listener classes, each
                                    // constructed with this fragment and its own integer (1 and
                                    // 2), which those classes interpret.
                                    TicketClickListener ticketClickListener = new TicketClickListener(this, 1);
                                    binding2.privacyPolicy.setOnClickListener(ticketClickListener);
                                    FragmentRegisterBinding binding3 = getBinding();
                                    ThemeClickListener themeClickListener = new ThemeClickListener(this, 2);
                                    binding3.privacyPolicy2.setOnClickListener(themeClickListener);
                                    // The view was inflated without being attached to the
                                    // container, so it has no parent and getRootView returns the
                                    // inflated FrameLayout itself.
                                    return root.getRootView();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns missingId into its resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null if called before onCreateView has completed.
     */
    public final FragmentRegisterBinding getBinding() {
        return this._binding;
    }
}
