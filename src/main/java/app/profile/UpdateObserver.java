/*
 * Watches update-check responses for the profile screen and keeps the latest non-null response in
 * the shared ObjectRef. For a successful response whose version compares above "3.2.6", it also
 * sets the shared flag and enables the update button.
 */
package app.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cylanex.store.models.update.UpdateResponse;

import app.common.AppUtils;
import binding.ProfileBinding;
import kotlin.jvm.internal.Ref;

public final class UpdateObserver implements Observer {
   public final Ref.ObjectRef selectedItem;
    public final Ref.BooleanRef showState;
     public final ProfileFragment fragment;


        public UpdateObserver(ProfileFragment fragment, Ref.BooleanRef showState, Ref.ObjectRef resState) {
            this.selectedItem = resState;
            this.showState = showState;
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(Object t) {
            UpdateResponse update = (UpdateResponse) t;
            if (update != null) {
                // Every non-null response is stored, including unsuccessful ones, so the holder
                // always has whatever arrived last.
                selectedItem.element = update;
                if (update.getSuccess()) {
                    // Versions are compared part by part as numbers. This observer only ever sets
                    // showState.i to true; it never clears it.
                    if (AppUtils.compareVersions(update.getData().getCheck().getVersion(), "3.2.6") > 0) {
                        showState.element = true;
                        ProfileBinding binding = fragment.binding;
                        // The binding and button are null-checked because the view may be gone
                        // when the response arrives.
                        if (binding != null) {
                            View updateButton = binding.updateButton;
                            if (updateButton != null) {
                                updateButton.setEnabled(true);
                            }
                        }
                    }
                }
            }
        }
    }
