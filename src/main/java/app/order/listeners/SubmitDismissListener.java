/*
 * Re-enables the submit button whenever the dialog it is attached to is dismissed, however it was
 * closed; if the fragment's binding is already gone, the dismissal changes nothing.
 */
package app.order.listeners;

import android.content.DialogInterface;
import android.view.View;

import binding.SubmitBinding;

import com.cylanex.store.ui.order.submit.SubmitFragment;

public final class SubmitDismissListener implements DialogInterface.OnDismissListener {
    public final SubmitFragment fragment;

    public SubmitDismissListener(SubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SubmitBinding binding = fragment.getBinding();
        View submitButton = binding != null ? binding.submitButton : null;
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
    }
}
