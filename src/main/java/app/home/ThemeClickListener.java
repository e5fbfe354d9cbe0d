/*
 * Dispatches clicks for several screens by mode. Mode 0 flips the app between light and dark mode:
 * it sets the global night mode, saves "day" or "night" in the user preferences and then swaps the
 * home fragment's theme icon. Mode 1 navigates up from forgot-password step 2, and modes 2 and 4
 * show the privacy policy dialog. Mode 3 shares the invite code through a chooser. Any other mode
 * opens the notification screen from the ticket fragment's view pager.
 */
package app.home;

import databinding.FragmentHomeBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.core.content.ContextCompat;

import androidx.navigation.NavController;

import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.login_register.register.RegisterFragment;
import com.cylanex.store.ui.ticket.TicketFragment;

import app.common.AppUtils;
import app.userdb.AppPreferences;
import app.ui.InviteFriendDialog;
import app.ui.PrivacyPolicyDialog;
import app.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The owner whose type depends on mode; a mismatched owner makes the cast in onClick throw
     * ClassCastException.
     */
    public final View.OnCreateContextMenuListener listener;

    @Override
    public final void onClick(View view) {
        AppCompatImageView themeIcon;
        Context context;
        int iconRes;
        switch(mode) {
            case 0:
                HomeFragment home = (HomeFragment)this.listener;
                AppPreferences userToken = home.userToken;
                if (userToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userToken");
                    throw null;
                }

                // The current theme is read from the saved preference, so the toggle follows what
                // was last stored and not the live configuration.
                boolean nightMode = AppUtils.isNightMode(userToken);
                // Switch to the other theme and show the icon for switching back
                if (nightMode) {
                    // Light mode is paired with storing "day" and dark mode with storing "night", so
                    // the global setting and the preference always change together.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    AppPreferences dayPreferences = home.userToken;
                    if (dayPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userToken");
                        throw null;
                    }

                    dayPreferences.setNightMode("day");
                    FragmentHomeBinding dayBinding = home.binding;
                    // If the binding or icon is gone, the click returns early, but the theme and
                    // preference have already changed; only the icon is not updated.
                    if (dayBinding == null) {
                        return;
                    }

                    themeIcon = dayBinding.themeIcon;
                    if (themeIcon == null) {
                        return;
                    }

                    context = home.requireContext();
                    iconRes = R.drawable.moon;
                } else {
                    if (nightMode) {
                        return;
                    }

                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    AppPreferences nightPreferences = home.userToken;
                    if (nightPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userToken");
                        throw null;
                    }

                    nightPreferences.setNightMode("night");
                    FragmentHomeBinding nightBinding = home.binding;
                    if (nightBinding == null) {
                        return;
                    }

                    themeIcon = nightBinding.themeIcon;
                    if (themeIcon == null) {
                        return;
                    }

                    context = home.requireContext();
                    iconRes = R.drawable.sun;
                }

                // The drawable is resolved through the fragment's context and replaces whatever
                // icon was shown.
                themeIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
                return;
            case 1:
                ForgotPasswordStep2Fragment forgotPassword = (ForgotPasswordStep2Fragment)this.listener;
                // Goes back one destination when the step-2 controller is found, and otherwise
                // does nothing.
                NavController forgotNav = AppUtils.findNavControllerWithId(R.id.forgotPasswordStep2Fragment, forgotPassword);
                if (forgotNav != null) {
                    forgotNav.navigateUp();
                }
                break;
            case 2:
                RegisterFragment register = (RegisterFragment)this.listener;
                (new PrivacyPolicyDialog(register.requireContext())).show();
                break;
            case 3:
                InviteFriendDialog invite = (InviteFriendDialog)this.listener;
                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                share.setType("text/plain");
                // The shared text is a fixed prefix, the dialog's invite code, a newline and a
                // store link.
                String text = "\u06cc\u06a9 \u06a9\u062f \u062f\u0639\u0648\u062a \u0628\u0631\u0627\u06cc \u0634\u0645\u0627: " + invite.inviteCode + "\nhttps://cafebazaar.ir/app/YOUR_APP_ID";
                share.putExtra("android.intent.extra.TEXT", text);
                // createChooser shows the app picker on every share, even if the user has a
                // default app, with "Share via" as its title.
                Intent chooser = Intent.createChooser(share, "Share via");
                // Starts the chooser from the dialog's own context field.
                invite.context.startActivity(chooser);
                break;
            case 4:
                ProfileFragment profile = (ProfileFragment)this.listener;
                (new PrivacyPolicyDialog(profile.requireContext())).show();
                break;
            default:
                TicketFragment ticket = (TicketFragment)this.listener;
                // Like the home screen handler, this controller is looked up by the view pager id,
                // not by the ticket fragment's own id.
                NavController ticketNav = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, ticket);
                if (ticketNav != null) {
                    ticketNav.navigate(R.id.action_viewPagerFragment_to_notifactionFragment, null, null);
                }
        }
    }

    public ThemeClickListener(View.OnCreateContextMenuListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }
}
