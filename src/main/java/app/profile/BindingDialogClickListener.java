/*
 * Handles a tap that opens the about dialog from the profile screen, turning the binding's button
 * off while the dialog is created and shown.
 */
package app.profile;

import android.view.View;

import binding.ProfileBinding;
import app.ui.AboutDialog;

public final class BindingDialogClickListener implements View.OnClickListener {
    public final ProfileBinding binding;
    public final ProfileFragment fragment;


        public BindingDialogClickListener(ProfileBinding binding, ProfileFragment fragment) {

            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            ProfileBinding binding = this.binding;
            ProfileFragment fragment = this.fragment;
            View button = binding.button;
            // show() does not wait for the dialog to close, so the button is enabled again before
            // this handler returns.
            button.setEnabled(false);
            AboutDialog dialog = new AboutDialog(fragment.requireContext());
            dialog.show();
            dialog.isShowing();
            button.setEnabled(true);
        }
    }
