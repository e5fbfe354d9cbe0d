/*
 * Dispatches clicks from three places by kind, casting the untyped target and extra to what that
 * kind expects. Kind 0 checks the phone field on the login screen and, for a number starting with
 * "09", launches MobileCheckJob with the phone and a fixed package name. Kind 1 asks
 * ServiceFragment to load the service whose id is in extra. Every other kind opens an image popup
 * using the adapter's activity, its base URL and the file path in extra.
 */
package app.ui.listeners;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.JsonObject;
import com.cylanex.store.ui.login_register.login.LoginFragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;
import com.cylanex.store.ui.service.ServiceFragment;

import app.ui.adapter.MessageListAdapter;
import app.common.AppConstants;
import app.common.AppUtils;
import coroutines.Builders;
import app.ui.ImagePopupDialog;
import login.jobs.MobileCheckJob;
import kotlin.text.StringsKt;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Pairs by kind: 0 needs a LoginFragment and an AppCompatEditText, 1 needs a ServiceFragment
     * and a String id, and any other kind needs a MessageListAdapter and a String path. A mismatch
     * throws ClassCastException on click.
     */
    public final Object extra;

    public MultiClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginFragment fragment = (LoginFragment) target;
                AppCompatEditText phone = (AppCompatEditText) extra;
                // The button is disabled up front. Every path that does not start the check
                // re-enables it at the end, while the launching path returns before that and
                // leaves it disabled.
                fragment.getBinding().loginButton.setEnabled(false);
                view.startAnimation(AppConstants.fadeAnimation);
                JsonObject data = new JsonObject();
                Context context;
                if (phone.getText() == null || phone.getText().length() == 0) {
                    // getContext may be null when the fragment is detached, and then the toast is
                    // skipped. The other error branches use requireContext, which throws in that
                    // case.
                    context = fragment.getContext();
                    if (context != null) {
                        AppUtils.showToast(context, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u062e\u0627\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    }
                } else {
                    Editable text = phone.getText();
                    // Only the prefix is tested, case-sensitively. "09123456789" passes,
                    // "9123456789" does not, and the length and the other characters are not
                    // checked.
                    if (StringsKt.startsWith(text, "09", false)) {
                        fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                        data.addProperty("phone", String.valueOf(phone.getText()));
                        data.addProperty("package", "com.cylanex.store");
                        LoginViewModel loginViewModel = fragment.loginViewModel;
                        MobileCheckJob checkMobile = new MobileCheckJob(loginViewModel, data, null);
                        Builders.launch(loginViewModel.viewModelScope, null, 0, checkMobile, 3);
                        // Progress stays visible and the button disabled here; this method does
                        // not restore them on this path.
                        return;
                    } else {
                        Editable text2 = phone.getText();
                        String arabic;
                        // Persian digits mean the keyboard is not switched to English
                        if (StringsKt.startsWith(text2, "\u06f0\u06f9", false)) {
                            context = fragment.requireContext();
                            arabic = "\u0644\u0637\u0641\u0627 \u06a9\u06cc\u0628\u0648\u0631\u062f \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u06a9\u0646\u06cc\u062f";
                        } else {
                            // Any other prefix gets a different message than the one for digits
                            // typed on a Persian keyboard.
                            context = fragment.requireContext();
                            arabic = "\u0641\u0631\u0645\u062a \u0634\u0645\u0627\u0631\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a";
                        }
                        AppUtils.showToast(context, arabic);
                    }
                }
                fragment.getBinding().loginButton.setEnabled(true);
                return;
            }
            case 1: {
                ServiceFragment fragment2 = (ServiceFragment) target;
                String serviceID = (String) extra;
                fragment2.loadService(serviceID);
                return;
            }
            // Any kind other than 0 and 1 takes this branch.
            default: {
                MessageListAdapter adapter = (MessageListAdapter) target;
                String filePath = (String) extra;
                new ImagePopupDialog(adapter.activity, adapter.baseUrl, filePath).show();
                return;
            }
        }
    }
}
