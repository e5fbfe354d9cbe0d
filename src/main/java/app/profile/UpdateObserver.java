package app.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cylanex.store.models.update.UpdateResponse;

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
                // The response is kept before the success check, whatever its outcome.
                selectedItem.element = update;
                if (update.getSuccess()) {
                    // Compare versions as numbers without dots; the shorter one gets a trailing zero.
                    String app = kotlin.text.StringsKt.replace("3.2.6", ".", "", false);
                    String data = kotlin.text.StringsKt.replace(update.getData().getCheck().getVersion(), ".", "", false);
                    if (app.length() < data.length()) {
                        app = app + "0";
                    } else if (data.length() < app.length()) {
                        data = data + "0";
                    }
                    int app2 = Integer.parseInt(app);
                    int data2 = Integer.parseInt(data);
                    // This observer only ever sets showState.i to true; it never clears it.
                    if (data2 > app2) {
                        showState.element = true;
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
