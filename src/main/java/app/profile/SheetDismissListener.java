/*
 * Resets the profile screen when a dialog is dismissed, bringing the scroll view back to full
 * opacity and hiding the main activity's progress bar.
 */
package app.profile;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cylanex.store.MainActivity;

import binding.ProfileBinding;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final ProfileFragment fragment;
    public final MainActivity mainActivity;


        public SheetDismissListener(ProfileFragment fragment, MainActivity mainActivity) {
            this.fragment = fragment;
            this.mainActivity = mainActivity;

        }

        @Override
        public final void onDismiss(DialogInterface it) {
            ProfileFragment profileFragment = fragment;
            MainActivity mainActivity = this.mainActivity;
            ProfileBinding binding = profileFragment.binding;
            if (binding != null) {
                NestedScrollView scrollView = binding.scrollView;
                if (scrollView != null) {
                    // The binding and scroll view are null-checked because the fragment's view may
                    // be gone by the time the dialog closes.
                    scrollView.setAlpha(1.0f);
                }
            }
            View progressBar = mainActivity.getProgressBar();
            // GONE removes the progress bar from layout as well as hiding it.
            progressBar.setVisibility(View.GONE);
        }
    }
