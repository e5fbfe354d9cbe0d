/*
 * Handles clicks for two screens through one listener. For an order row, it copies the order's
 * name to the clipboard. For the change-password form, it checks the fields and, when they pass,
 * sends the change through the profile view model. The constructor only stores its arguments.
 * onClick casts owner and payload to the types its branch expects, so each selector must be paired
 * with matching objects. A failed check re-enables the submit button and shows a toast.
 */
package app.ui.click2;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.cylanex.store.R;
import com.cylanex.store.models.orders.Data;
import com.cylanex.store.ui.profile.changePassword.ChangePasswordFragment;
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel;

import app.common.AppUtils;
import app.password.ChangePasswordRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * One listener class serves two click targets chosen by selector: 0 copies an order link, and any
 * other value submits a password change.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * For 0, owner and payload must be an OrderListAdapter and a Data; for any other value, a
     * ChangePasswordFragment and a String token, or the casts throw ClassCastException.
     */
    public final int selector;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, int selector, Object payload) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int i = selector;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i) {
            case 0:
                OrderListAdapter adapter = (OrderListAdapter) owner;
                Data item = (Data) payload;
                // Throws if the row item is null; otherwise the order's name is copied under the
                // clip label "link".
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.copyToClipboard("link", item.getOrder().getName());
                return;
            default:
                ChangePasswordFragment fragment = (ChangePasswordFragment) owner;
                String token = (String) payload;
                Intrinsics.checkNotNullParameter(token, "$token");
                CharSequence text = fragment.getBinding().newPassword.getText();
                // Default toast text, shown when any of the three fields is empty; a mismatch
                // swaps it for the second message below.
                String str = "پسورد را وارد کنید";
                // The new, repeat and old fields must all be non-empty, checked in that order,
                // before any length or equality test runs.
                if (!(text == null || text.length() == 0)) {
                    CharSequence text2 = fragment.getBinding().repeatPassword.getText();
                    if (!(text2 == null || text2.length() == 0)) {
                        CharSequence text3 = fragment.getBinding().oldPassword.getText();
                        if (!(text3 == null || text3.length() == 0)) {
                            CharSequence text4 = fragment.getBinding().newPassword.getText();
                            Intrinsics.checkNotNull(text4);
                            // The weak-password toast fires only when both the new and repeat
                            // texts are shorter than 7 characters; lengths 6 and 8, for example,
                            // skip it and go on to the equality check, which then fails.
                            if (text4.length() < 7) {
                                CharSequence text5 = fragment.getBinding().repeatPassword.getText();
                                Intrinsics.checkNotNull(text5);
                                if (text5.length() < 7) {
                                    Context fragmentContext = fragment.getContext();
                                    // getContext can be null, so the toast is skipped then, but
                                    // the button is still re-enabled.
                                    if (fragmentContext != null) {
                                        String string = fragment.getString(R.string.choose_better_password);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.choose_better_password)");
                                        AppUtils.showToast(fragmentContext, string);
                                    }
                                    fragment.getBinding().submitButton.setEnabled(true);
                                    return;
                                }
                            }
                            if (Intrinsics.areEqual(String.valueOf(fragment.getBinding().newPassword.getText()), String.valueOf(fragment.getBinding().repeatPassword.getText()))) {
                                JsonObject json = new JsonObject();
                                json.addProperty("token", token);
                                json.addProperty("password", String.valueOf(fragment.getBinding().newPassword.getText()));
                                json.addProperty("old", String.valueOf(fragment.getBinding().oldPassword.getText()));
                                ProfileViewModel profileViewModel = fragment.profileViewModel;
                                if (profileViewModel != null) {
                                    // Starts the change request on the view model's scope with the
                                    // IO dispatcher and returns without touching the submit button
                                    // or showing a toast.
                                    coroutines.Builders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(profileViewModel), Dispatchers.getIO(), 0, new ChangePasswordRequest(profileViewModel, json, null), 2);
                                    return;
                                } else {
                                    // Throws when the fragment's view model was never set; the
                                    // trailing throw only satisfies the compiler.
                                    Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
                                    throw null;
                                }
                            } else {
                                str = "پسوورد یکسان نیست";
                            }
                        }
                    }
                }
                // Shared exit for an empty field or a mismatch. requireContext throws if the
                // fragment is not attached, unlike the null-tolerant path above.
                fragment.getBinding().submitButton.setEnabled(true);
                Context context = fragment.requireContext();
                AppUtils.showToast(context, str);
                return;
        }
    }
}
