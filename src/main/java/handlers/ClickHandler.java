/*
 * Routes clicks from several screens through one listener class. kind picks a branch, and target
 * is cast to the type that branch needs, so each kind must be paired with the matching target or
 * the cast throws ClassCastException. Kind 0 flips password masking on a holder's edit text, 1
 * sends an entered verification code, 2 opens help from the submit screen and 3 dismisses a
 * payment popup. Any other value builds and shows the theme bottom sheet for a profile fragment.
 * Both fields are final, so one instance performs the same action on every click.
 */
package handlers;

import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppConstants;
import app.common.AppUtils;
import app.profile.ProfileFragment;
import app.profile.ThemeAutoClickListener;
import app.profile.ThemeDayClickListener;
import app.profile.ThemeNightClickListener;
import app.ui.PaymentPopupDialog;
import app.userdb.AppPreferences;
import binding.ThemeSheetBinding;
import androidx.navigation.NavController;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.register.RegisterVerifyFragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;
import com.cylanex.store.ui.order.submit.SubmitFragment;
import login.jobs.OtpVerifyJob;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener: kind selects which action is run on target.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 3 have dedicated cases; every other int, negative ones included, falls to the
     * theme sheet.
     */
    public final int kind;
    /**
     * Typed as Object so one class can serve several screens; the selected branch casts it.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Toggles password masking and keeps the cursor where it was.
                PasswordToggleHolder holder = (PasswordToggleHolder) target;
                TextView current = holder.editText;
                // If the holder has no edit text, the click does nothing, and refreshState is
                // skipped as well.
                if (current != null) {
                    // Read before the transformation changes, since swapping the transformation
                    // method can move the selection; getSelectionEnd returns -1 when there is no
                    // selection.
                    int cursor = current.getSelectionEnd();
                    // Masked means the current method is a PasswordTransformationMethod; null or
                    // any other method counts as shown, so the next click masks it.
                    boolean masked = holder.editText != null && holder.editText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (masked) {
                        holder.editText.setTransformationMethod(null);
                    } else {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A cursor at 5 returns to 5 after the toggle, while -1 leaves the selection
                    // wherever the framework put it.
                    if (cursor >= 0) {
                        holder.editText.setSelection(cursor);
                    }
                    holder.refreshState();
                }
                return;
            }
            case 1: {
                RegisterVerifyFragment target0 = (RegisterVerifyFragment) target;
                // Disabled first so repeated taps cannot start a second request; in this method,
                // only the wrong-length path turns it back on.
                target0.getBinding().verifyButton.setEnabled(false);
                // The fade runs on the clicked view whatever the outcome of the check below.
                view.startAnimation(AppConstants.fadeAnimation);
                // Exactly four characters are required: "1234" continues, while "123" or "12345"
                // take the else branch.
                if (String.valueOf(target0.getBinding().otpView.getOtp()).length() == 4) {
                    JsonObject json = new JsonObject();
                    target0.getBinding().loadingView.setVisibility(View.VISIBLE);
                    // The request body carries the mobile, temp and code fields, taken from the
                    // fragment's phone values and the OTP view.
                    json.addProperty("mobile", target0.phone);
                    json.addProperty("temp", target0.cachedPhone);
                    json.addProperty("code", String.valueOf(target0.getBinding().otpView.getOtp()));

                    LoginViewModel viewModel = target0.loginViewModel;
                    // loginViewModel is a late-initialised Kotlin property, and reading it unset
                    // throws UninitializedPropertyAccessException, so the throw null after it is
                    // never reached.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                        throw null;
                    }
                    // The view model's loading flag is cleared before the job starts, while the
                    // loading view shown above stays visible.
                    viewModel.otpRequestLoading.setValue(Boolean.FALSE);
                    OtpVerifyJob verify = new OtpVerifyJob(viewModel, json, null);
                    // The job runs in the view model's scope, so it is cancelled if the view model
                    // is cleared before it finishes.
                    coroutines.Builders.launch(viewModel.viewModelScope, null, 0, verify, 3);
                } else {
                    target0.getBinding().verifyButton.setEnabled(true);
                    // The user stays on the screen with the button usable again so a corrected
                    // code can be sent.
                    AppUtils.showToast(target0.requireContext(), "کد ارسال شده را وارد کنید");
                }
                return;
            }
            case 2: {
                SubmitFragment target2 = (SubmitFragment) target;
                // The lookup is made against the submitFragment destination; when no controller
                // comes back, the click does nothing.
                NavController controller = AppUtils.findNavControllerWithId(R.id.submitFragment, target2);
                if (controller != null) {
                    controller.navigate(R.id.action_submitFragment_to_helpFragment, null, null);
                }
                return;
            }
            case 3: {
                PaymentPopupDialog target1 = (PaymentPopupDialog) target;
                // Closing the popup is the whole action for this kind.
                target1.dismiss();
                return;
            }
            default: {
                // Shows the theme selection bottom sheet.
                ProfileFragment target3 = (ProfileFragment) target;
                // A new dialog and a freshly inflated sheet are built on every click, so no view
                // state carries over between clicks.
                BottomSheetDialog dialog = new BottomSheetDialog(target3.requireContext());

                // The fragment keeps its inflater after the first call, so later clicks reuse it.
                LayoutInflater inflater = target3.getLayoutInflater();
                // Inflated with no parent; the dialog takes it as its content view further down.
                View sheetView = inflater.inflate(R.layout.bottom_sheet_theme_selection, null, false);

                // resourceAttributeKey is set to each ID just before its lookup, so a null result
                // falls out of the nested ifs to the throw with that ID: if tick2 is missing, the
                // key was last set to R.id.tick2 and the message names tick2.
                int resourceAttributeKey = R.id.optionOne;
                ConstraintLayout optionOne = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.optionOne);
                if (optionOne != null) {
                    resourceAttributeKey = R.id.optionOneText;
                    TextView optionOneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.optionOneText);
                    if (optionOneText != null) {
                        resourceAttributeKey = R.id.optionThree;
                        ConstraintLayout optionThree = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.optionThree);
                        if (optionThree != null) {
                            resourceAttributeKey = R.id.optionThreeText;
                            TextView optionThreeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.optionThreeText);
                            if (optionThreeText != null) {
                                resourceAttributeKey = R.id.optionTwo;
                                ConstraintLayout optionTwo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.optionTwo);
                                if (optionTwo != null) {
                                    resourceAttributeKey = R.id.optionTwoText;
                                    TextView optionTwoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.optionTwoText);
                                    if (optionTwoText != null) {
                                        resourceAttributeKey = R.id.tick1;
                                        AppCompatImageView tick1 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.tick1);
                                        if (tick1 != null) {
                                            resourceAttributeKey = R.id.tick2;
                                            AppCompatImageView tick2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.tick2);
                                            if (tick2 != null) {
                                                resourceAttributeKey = R.id.tick3;
                                                AppCompatImageView tick3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.tick3);
                                                if (tick3 != null) {
                                                    resourceAttributeKey = androidx.core.R.id.title;
                                                    // Only the title's presence is checked, and its ID
                                                    // comes from androidx.core's R.
                                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, androidx.core.R.id.title)) != null) {
                                                        // The cast requires the sheet's outer element to be
                                                        // a LinearLayoutCompat; the arguments run option
                                                        // one, three and two, each with its text, then the
                                                        // three ticks.
                                                        ThemeSheetBinding bindingTheme = new ThemeSheetBinding((LinearLayoutCompat) sheetView, optionOne, optionOneText, optionThree, optionThreeText, optionTwo, optionTwoText, tick1, tick2, tick3);

                                                        AppPreferences appPreferences = new AppPreferences(target3.requireContext());
                                                        // The saved mode picks the preselected option:
                                                        // "night" marks option three, "day" option two and
                                                        // "none" option one, while any other stored value
                                                        // leaves all three unmarked.
                                                        if (Intrinsics.areEqual(appPreferences.getNightMode(), "night")) {
                                                            target3.selectOptionThree(bindingTheme);
                                                        } else if (Intrinsics.areEqual(appPreferences.getNightMode(), "day")) {
                                                            target3.selectOptionTwo(bindingTheme);
                                                        } else if (Intrinsics.areEqual(appPreferences.getNightMode(), "none")) {
                                                            target3.selectOptionOne(bindingTheme);
                                                        }

                                                        // Option one gets the auto listener, two the day
                                                        // listener and three the night listener, matching
                                                        // the preselection above, and all three share the
                                                        // same dialog, preferences and binding.
                                                        optionOne.setOnClickListener(new ThemeAutoClickListener(dialog, appPreferences, bindingTheme, target3));
                                                        optionTwo.setOnClickListener(new ThemeDayClickListener(dialog, appPreferences, bindingTheme, target3));
                                                        optionThree.setOnClickListener(new ThemeNightClickListener(dialog, appPreferences, bindingTheme, target3));

                                                        // The content is set before show, so the sheet
                                                        // appears with its views and listeners already in
                                                        // place.
                                                        dialog.setContentView(sheetView);
                                                        dialog.show();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName gives the
                // readable name of the ID last stored in resourceAttributeKey.
                String resourceName = sheetView.getResources().getResourceName(resourceAttributeKey);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
