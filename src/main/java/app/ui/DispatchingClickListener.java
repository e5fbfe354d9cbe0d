/*
 * Handles clicks for several screens and dialogs from a single View.OnClickListener, where the int
 * given at construction picks a branch and the Object is cast to that branch's fragment or dialog.
 * Kinds 1, 3 and 4 navigate through a NavController found by destination id. Kind 6 dismisses an
 * image popup, kind 5 logs out by clearing stored preferences and opening LoginActivity, kind 2
 * submits a one-time code, and any other kind sends a ticket message with an optional image.
 * Network work runs in coroutines launched in view-model scopes, so onClick returns without
 * waiting, and any throwable raised on the way is rethrown unchecked.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.LoginActivity;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.login_register.login.LoginPasswordFragment;
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel;
import com.cylanex.store.ui.order.list.OrderListFragment;
import com.cylanex.store.ui.ticket.TicketViewModel;
import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment;

import app.home.HomeFragment;

import app.common.AppConstants;
import app.common.AppUtils;

import app.ui.observers.FragmentObserver;

import ticket.SendMessageJob;

import login.jobs.OtpVerifyPassJob;

import coroutines.Builders;

import androidx.lifecycle.ViewModelKt;
import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Click listener shared by several screens; {@code kind} selects the handler and
 * {@code target} is the fragment or dialog it acts on.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Branch selector. Values 1 to 6 pick a fixed handler, and every other value, 0 included,
     * falls to the ticket-message branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class the chosen branch casts to, or onClick fails with
     * ClassCastException; for example, kind 5 needs an ExitDialog.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched kind and target only surfaces on the first click.
     */
    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The try covers every branch so that checked exceptions from the file copy, such as
        // IOException, leave onClick through rethrow without a throws clause.
        try {
            NavController navController;
            // The default label comes first, but Java still matches cases 1 to 6 by value whatever
            // their order, so only unmatched kinds run the default block.
            switch (this.kind) {
                default:
                    MessageTicketFragment messageTicketFragment = (MessageTicketFragment) this.target;
                    // The session token is read from the default shared preferences and converted
                    // with String.valueOf before it goes into the request body.
                    String token = String.valueOf(PreferenceManager.getDefaultSharedPreferences(messageTicketFragment.requireContext()).getString("token", null));
                    // The send button is disabled before validation and is re-enabled in this
                    // method only in the empty-message branch.
                    messageTicketFragment.getBinding().sendButton.setEnabled(false);
                    Editable text = messageTicketFragment.getBinding().messageInput.getText();
                    CharSequence trimmed;
                    // Whitespace-only input counts as empty: trimming "  " leaves length 0, so
                    // hasMessage is false and the toast branch runs.
                    boolean hasMessage = text != null && (trimmed = StringsKt.trim(text)) != null && trimmed.length() > 0;
                    if (hasMessage) {
                        messageTicketFragment.getBinding().loadingView.setVisibility(View.VISIBLE);
                        // Request body fields are id from the fragment's ticketId, msg with the
                        // untrimmed input text, status fixed at 4, and the token.
                        JsonObject messageBody = new JsonObject();
                        messageBody.addProperty("id", messageTicketFragment.ticketId);
                        messageBody.addProperty("msg", String.valueOf(messageTicketFragment.getBinding().messageInput.getText()));
                        Integer status = 4;
                        JsonElement statusElement;
                        if (status == null) {
                            statusElement = JsonNull.INSTANCE;
                        } else {
                            statusElement = new JsonPrimitive(status);
                        }
                        if (statusElement == null) {
                            statusElement = JsonNull.INSTANCE;
                        }
                        messageBody.add("status", statusElement);
                        messageBody.addProperty("token", token);
                        InputStream inputStream = null;
                        Uri uri = messageTicketFragment.selectedImageUri;
                        File file = null;
                        if (uri != null) {
                            File cacheDir = messageTicketFragment.requireContext().getCacheDir();
                            // The copy always goes to image.png in the cache directory, and
                            // FileOutputStream truncates an existing file, so each send overwrites
                            // the previous image.
                            file = new File(cacheDir, "image.png");
                            file.createNewFile();
                            OutputStream outputStream = new FileOutputStream(file);
                            try {
                                Context fragmentContext = messageTicketFragment.getContext();
                                ContentResolver contentResolver;
                                // If the fragment has no context or resolver, inputStream stays
                                // null and the created file is left empty, yet it is still passed
                                // to the job.
                                if (fragmentContext != null && (contentResolver = fragmentContext.getContentResolver()) != null) {
                                    inputStream = contentResolver.openInputStream(uri);
                                }
                                if (inputStream != null) {
                                    // Copies in 8192-byte chunks until read returns -1; a
                                    // 20000-byte image takes two full chunks and one of 3616
                                    // bytes.
                                    byte[] buffer = new byte[8192];
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read >= 0) {
                                            outputStream.write(buffer, 0, read);
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                    Unit unit = Unit.INSTANCE;
                                }
                            } catch (Throwable error) {
                                // closeFinally closes the output stream and attaches any close
                                // failure to the original error before that error is rethrown.
                                CloseableKt.closeFinally(outputStream, error);
                                throw error;
                            }
                            // On success the output stream is closed with no pending error before
                            // the job is created.
                            CloseableKt.closeFinally(outputStream, null);
                        }
                        TicketViewModel ticketViewModel = messageTicketFragment.ticketViewModel;
                        if (ticketViewModel != null) {
                            // file is null when no image was selected, so the job then gets only
                            // the JSON body.
                            SendMessageJob sendMessageJob = new SendMessageJob(ticketViewModel, messageBody, file, null);
                            // Launches the send in the view model's scope; onClick does not wait
                            // for it to finish.
                            Builders.launch(ViewModelKt.getViewModelScope(ticketViewModel), null, 0, sendMessageJob, 3);
                            TicketViewModel currentViewModel = messageTicketFragment.ticketViewModel;
                            if (currentViewModel != null) {
                                // The observer is registered after the job is launched and is tied
                                // to the fragment's view lifecycle; an earlier send's goes first.
                                currentViewModel.sendMessageResult.removeObservers(messageTicketFragment.getViewLifecycleOwner());
                                currentViewModel.sendMessageResult.observe(messageTicketFragment.getViewLifecycleOwner(), new FragmentObserver(1, messageTicketFragment));
                                return;
                            } else {
                                // Reading an unset lateinit ticketViewModel throws
                                // UninitializedPropertyAccessException, so the throw null after it
                                // is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("ticketViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ticketViewModel");
                            throw null;
                        }
                    } else {
                        messageTicketFragment.getBinding().sendButton.setEnabled(true);
                        // Shows a toast with a fixed message and returns without launching
                        // anything.
                        AppUtils.showToast(messageTicketFragment.requireContext(), "\u0644\u0637\u0641\u0627 \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                        return;
                    }
                case 1:
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    Bundle bundle = new Bundle();
                    // Passes the fragment's discountId under key "id" to the discount destination.
                    bundle.putString("id", homeFragment.discountId);
                    // If no NavController is found for viewPagerFragment, the click does nothing.
                    navController = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, homeFragment);
                    if (navController != null) {
                        navController.navigate(R.id.action_viewPagerFragment_to_discountFragment, bundle, null);
                        return;
                    }
                    return;
                case 2:
                    ForgotPasswordStep2Fragment forgotPasswordStep2Fragment = (ForgotPasswordStep2Fragment) this.target;
                    forgotPasswordStep2Fragment.getBinding().submitButton.setEnabled(false);
                    // The fade animation runs on the clicked view whether or not the code passes
                    // validation.
                    view.startAnimation(AppConstants.fadeAnimation);
                    JsonObject verifyBody = new JsonObject();
                    // Proceeds only when the code's string form has exactly four characters; a
                    // three-digit entry such as 123 re-enables the button and shows a toast
                    // instead.
                    if (String.valueOf(forgotPasswordStep2Fragment.getBinding().otpView.getOtp()).length() == 4) {
                        forgotPasswordStep2Fragment.getBinding().loadingView.setVisibility(View.VISIBLE);
                        // mobile and temp come from the fragment's phone and cachedPhone fields,
                        // and code from the OTP view.
                        verifyBody.addProperty("mobile", forgotPasswordStep2Fragment.phone);
                        verifyBody.addProperty("temp", forgotPasswordStep2Fragment.cachedPhone);
                        verifyBody.addProperty("code", String.valueOf(forgotPasswordStep2Fragment.getBinding().otpView.getOtp()));
                        LoginViewModel loginViewModel = forgotPasswordStep2Fragment.loginViewModel;
                        if (loginViewModel != null) {
                            // otpRequestLoading is set to false before the verification job is
                            // launched in the view model's scope.
                            loginViewModel.otpRequestLoading.setValue(Boolean.FALSE);
                            OtpVerifyPassJob otpVerifyPassJob = new OtpVerifyPassJob(loginViewModel, verifyBody, null);
                            Builders.launch(loginViewModel.viewModelScope, null, 0, otpVerifyPassJob, 3);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                        throw null;
                    }
                    forgotPasswordStep2Fragment.getBinding().submitButton.setEnabled(true);
                    AppUtils.showToast(forgotPasswordStep2Fragment.requireContext(), "\u06a9\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    return;
                case 3:
                    LoginPasswordFragment loginPasswordFragment = (LoginPasswordFragment) this.target;
                    navController = AppUtils.findNavControllerWithId(R.id.loginPasswordFragment, loginPasswordFragment);
                    if (navController != null) {
                        navController.navigate(R.id.action_loginPasswordFragment_to_forgotPasswordFragment, null, null);
                        return;
                    }
                    return;
                case 4:
                    OrderListFragment orderListFragment = (OrderListFragment) this.target;
                    navController = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, orderListFragment);
                    if (navController != null) {
                        navController.navigate(R.id.action_viewPagerFragment_to_notifactionFragment, null, null);
                        return;
                    }
                    return;
                case 5:
                    ExitDialog exitDialog = (ExitDialog) this.target;
                    Context context = exitDialog.context;
                    Intrinsics.checkNotNullParameter(context, "ctx");
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // Logout clears the token, Invite, PurchasedFifty and LastFreeGiftUsingTime
                    // entries through separate apply calls, each written asynchronously.
                    preferences.edit().putString("token", null).apply();
                    preferences.edit().putString("Invite", "").apply();
                    preferences.edit().putBoolean("PurchasedFifty", false).apply();
                    preferences.edit().putLong("LastFreeGiftUsingTime", 0L).apply();
                    // The login screen is started from the dialog's owner activity, and then that
                    // activity is finished.
                    Activity activity = exitDialog.owner;
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                    return;
                case 6:
                    ImagePopupDialog imagePopupDialog = (ImagePopupDialog) this.target;
                    imagePopupDialog.dismiss();
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException only so this line can be written as a
            // throw statement; rethrow itself always throws.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
