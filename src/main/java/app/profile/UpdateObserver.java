package app.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cylanex.store.models.update.UpdateResponse;

import binding.ProfileBinding;
import ra.q_2;
import ra.s_2;

public final class UpdateObserver implements Observer {
   public final s_2 selectedItem;
    public final q_2 showState;
     public final ProfileFragment fragment;


        public UpdateObserver(ProfileFragment fragment, q_2 showState, s_2 resState) {
            this.selectedItem = resState;
            this.showState = showState;
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(Object t) {
            UpdateResponse update = (UpdateResponse) t;
            if (update != null) {
                // The response is kept before the success check, whatever its outcome.
                selectedItem.i = update;
                if (update.getSuccess()) {
                    // Compare versions as numbers without dots; the shorter one gets a trailing zero.
                    String app = ya.h_2.x("3.2.6", ".", "");
                    String data = ya.h_2.x(update.getData().getCheck().getVersion(), ".", "");
                    if (app.length() < data.length()) {
                        app = app + "0";
                    } else if (data.length() < app.length()) {
                        data = data + "0";
                    }
                    int app2 = Integer.parseInt(app);
                    int data2 = Integer.parseInt(data);
                    // This observer only ever sets showState.i to true; it never clears it.
                    if (data2 > app2) {
                        showState.i = true;
                        ProfileBinding binding = fragment.binding;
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
