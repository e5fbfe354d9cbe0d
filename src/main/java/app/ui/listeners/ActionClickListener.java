/*
 * Routes clicks for several screens through one handler, choosing the behaviour by the integer
 * kind given at construction and casting the stored listener to the class that kind expects. Kind
 * 0 opens the privacy policy dialog from a login fragment, kind 1 dismisses a rating dialog, and
 * kind 2 navigates from the profile screen to the notification destination. Any other kind submits
 * a support ticket. The form's root view is disabled, the subject and body are checked, and then
 * AddTicketJob is launched with a JSON body. If either field is empty, a toast is shown and the
 * root view is enabled again.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.login.LoginFragment;
import com.cylanex.store.ui.ticket.TicketViewModel;
import com.cylanex.store.ui.ticket.add_ticket.AddTicketFragment;

import binding.AddTicketBinding;
import app.common.AppUtils;
import coroutines.Builders;
import app.ui.PrivacyPolicyDialog;
import app.ui.RatingDialog;
import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;
import app.profile.ProfileFragment;
import tickettasks.AddTicketJob;
import androidx.lifecycle.ViewModelKt;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The declared interface is only a shared supertype here. onClick never uses it as a
     * context-menu listener and casts it to a concrete class per kind, so a listener of the wrong
     * class for its kind throws ClassCastException on click.
     */
    public final View.OnCreateContextMenuListener listener;

    public ActionClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginFragment fragment = (LoginFragment) listener;
                new PrivacyPolicyDialog(fragment.requireContext()).show();
                return;
            }
            case 1: {
                RatingDialog dialog = (RatingDialog) listener;
                dialog.dismiss();
                return;
            }
            case 2: {
                ProfileFragment fragment2 = (ProfileFragment) listener;
                NavController navController = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, fragment2);
                // A null controller means the tap does nothing; no error is shown.
                if (navController != null) {
                    navController.navigate(R.id.action_viewPagerFragment_to_notifactionFragment, null, null);
                    return;
                }
                return;
            }
            // Every kind other than 0, 1 and 2 lands here, so kind 3 and kind -1 both submit a
            // ticket.
            default: {
                AddTicketFragment fragment3 = (AddTicketFragment) listener;
                View view2 = null;
                AddTicketBinding fragmentAddTicketBinding = fragment3.binding;
                // Disabling the root first blocks further input while the form is checked. Only
                // the validation-failure path below enables it again; after a launch it stays
                // disabled in this method.
                View a = fragmentAddTicketBinding == null ? null : fragmentAddTicketBinding.rootView;
                if (a != null) {
                    a.setEnabled(false);
                }
                AddTicketBinding fragmentAddTicketBinding2 = fragment3.binding;
                EditText subjectInput;
                // The binding is read afresh for each field and may be null. A null binding or
                // field gives null, which is treated the same as an empty field.
                CharSequence subject = (fragmentAddTicketBinding2 != null && (subjectInput = fragmentAddTicketBinding2.subjectInput) != null) ? subjectInput.getText() : null;
                // Only the length is checked, so a subject of a single space counts as filled in.
                if (subject != null && subject.length() != 0) {
                    AddTicketBinding fragmentAddTicketBinding3 = fragment3.binding;
                    EditText bodyInput;
                    CharSequence body = (fragmentAddTicketBinding3 != null && (bodyInput = fragmentAddTicketBinding3.bodyInput) != null) ? bodyInput.getText() : null;
                    if (body != null && body.length() != 0) {
                        AddTicketBinding fragmentAddTicketBinding7 = fragment3.binding;
                        View progressView = fragmentAddTicketBinding7 != null ? fragmentAddTicketBinding7.progressView : null;
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                        JsonObject data = new JsonObject();
                        // token saved in the app's default shared preferences
                        data.addProperty("token", String.valueOf(PreferenceManager.getDefaultSharedPreferences(fragment3.requireContext()).getString("token", null)));
                        AddTicketBinding fragmentAddTicketBinding8 = fragment3.binding;
                        EditText subjectInput2;
                        Editable editable = null;
                        if (fragmentAddTicketBinding8 != null && (subjectInput2 = fragmentAddTicketBinding8.subjectInput) != null) {
                            editable = subjectInput2.getText();
                        }
                        data.addProperty("subject", String.valueOf(editable));
                        AddTicketBinding fragmentAddTicketBinding9 = fragment3.binding;
                        EditText bodyInput2;
                        Editable bodyEditable = null;
                        if (fragmentAddTicketBinding9 != null && (bodyInput2 = fragmentAddTicketBinding9.bodyInput) != null) {
                            bodyEditable = bodyInput2.getText();
                        }
                        data.addProperty("body", String.valueOf(bodyEditable));
                        TicketViewModel ticketViewModel = fragment3.viewModel;
                        // The job gets the view model and the JSON and runs in the view model's
                        // scope, so its lifetime follows the view model, not this click. The
                        // progress view shown above is not hidden here.
                        Builders.launch(ViewModelKt.getViewModelScope(ticketViewModel), null, 0, new AddTicketJob(ticketViewModel, data, null), 3);
                        return;
                    }
                }
                // Reached when either field is null or empty. The toast text is fixed, and the
                // root view is enabled again so the user can correct the form.
                AppUtils.showToast(fragment3.requireContext(), "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f \u0647\u0627\u06cc \u062e\u0627\u0644\u06cc \u0631\u0648 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                AddTicketBinding fragmentAddTicketBinding10 = fragment3.binding;
                if (fragmentAddTicketBinding10 != null) {
                    view2 = fragmentAddTicketBinding10.rootView;
                }
                if (view2 == null) {
                    return;
                }
                view2.setEnabled(true);
                return;
            }
        }
    }
}
