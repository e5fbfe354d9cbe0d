/*
 * Serves as one click handler for several screens: the constructor stores an owner object and a
 * mode, and onClick casts the owner to the type that mode expects. Mode 0 opens the notification
 * screen from the view pager, mode 1 shows the privacy policy dialog, mode 2 dismisses the
 * free-gift dialog and mode 3 shows the exit dialog. Any other mode opens an image picker from the
 * message ticket screen when storage access is granted and otherwise shows a toast.
 */
package app.home;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.navigation.NavController;

import com.cylanex.store.MainActivity;
import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment;

import app.common.AppUtils;
import app.ui.ExitDialog;
import app.ui.FreeGiftUsedDialog;
import app.ui.PrivacyPolicyDialog;
import app.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds the fragment or dialog for this mode; a mode and owner that do not match make the cast
     * in onClick throw ClassCastException.
     */
    public final View.OnCreateContextMenuListener listener;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch(mode) {
            case 0:
                HomeFragment home = (HomeFragment)this.listener;
                // A null result means no NavController was found for the view pager, and the click
                // does nothing.
                NavController homeNav = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, home);
                if (homeNav != null) {
                    homeNav.navigate(R.id.action_viewPagerFragment_to_notifactionFragment, null, null);
                }
                return;
            case 1:
                ForgotPasswordStep2Fragment forgotPassword = (ForgotPasswordStep2Fragment)this.listener;
                (new PrivacyPolicyDialog(forgotPassword.requireContext())).show();
                return;
            case 2:
                FreeGiftUsedDialog dialog = (FreeGiftUsedDialog)this.listener;
                dialog.dismiss();
                return;
            case 3:
                ProfileFragment profile = (ProfileFragment)this.listener;
                (new ExitDialog(profile.requireContext(), profile.requireActivity())).show();
                return;
            default:
                MessageTicketFragment ticket = (MessageTicketFragment)this.listener;
                MainActivity activity = ticket.mainActivity;
                // mainActivity must be assigned before a click in this mode; if it is unset,
                // Kotlin's uninitialized-property exception is thrown.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                    throw null;
                }

                // Android 11+ asks the system for storage access, older versions use the activity's flag
                if (Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : activity.pendingStorage) {
                    intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    ticket.imagePicker.launch(intent);
                } else {
                    MainActivity toastActivity = ticket.mainActivity;
                    if (toastActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                        throw null;
                    }

                    // Without storage access, the click only shows this fixed message and launches
                    // nothing.
                    AppUtils.showToast(toastActivity,
                            "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u06cc\u0627\u062a \u062d\u0627\u0641\u0638\u0647 \u0645\u062c\u0627\u0632 \u0646\u06cc\u0633\u062a");
                }
        }
    }

    /**
     * Takes the owner first and the mode second.
     */
    public GalleryClickListener(View.OnCreateContextMenuListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }
}
