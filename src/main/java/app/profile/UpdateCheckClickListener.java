/*
 * Handles the profile screen's update button by showing an UpdateDialog for a stored update
 * response when the shared flag allows it. UpdateObserver fills flag and response holders of the
 * same kind.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import com.cylanex.store.models.update.UpdateResponse;

import java.util.Objects;

import binding.ProfileBinding;
import app.ui.UpdateDialog;
import kotlin.jvm.internal.Ref;

public final class UpdateCheckClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final Ref.BooleanRef showState;
    public final Ref.ObjectRef resState;

        public UpdateCheckClickListener(ProfileFragment fragment, Ref.BooleanRef showState, Ref.ObjectRef resState) {
            this.fragment = fragment;
            this.showState = showState;
            this.resState = resState;
        }

        @Override
        public final void onClick(View view) {
            ProfileFragment profileFragment = fragment;
            Ref.BooleanRef show = showState;
            Ref.ObjectRef ress = resState;
            ProfileBinding binding = profileFragment.binding;
            if (binding != null) {
                View updateButton = binding.updateButton;
                if (updateButton != null) {
                    // The button is disabled first on every click, whatever the flag says.
                    updateButton.setEnabled(false);
                }
            }
            // When the flag is false nothing more happens here and the button is left disabled.
            if (show.element) {
                Context context = profileFragment.requireContext();
                Object responseValue = ress.element;
                // Throws NullPointerException if the flag is set while no response has been
                // stored.
                Objects.requireNonNull(responseValue);
                UpdateDialog dialog = new UpdateDialog(context, (UpdateResponse) responseValue);
                dialog.show();
                ProfileBinding binding2 = profileFragment.binding;
                if (binding2 != null) {
                    View updateButton2 = binding2.updateButton;
                    if (updateButton2 != null) {
                        // The dialog's show() does not block, so the button is re-enabled while
                        // the dialog is up.
                        updateButton2.setEnabled(true);
                    }
                }
            }
        }
    }
