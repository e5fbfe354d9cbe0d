/*
 * Dispatches clicks for several screens by mode, casting the stored owner to the matching fragment
 * or dialog. Modes 0 and 2 perform the same view-pager action to the notification screen, from the
 * home and order list fragments. Mode 1 shows the privacy policy dialog, mode 3 dismisses the
 * payment failure dialog and mode 4 opens the shop page URL. Any other mode navigates up from the
 * message ticket screen.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;

import com.cylanex.store.R;
import com.cylanex.store.ui.login_register.forgotpassword.ForgotPasswordStep2Fragment;
import com.cylanex.store.ui.order.list.OrderListFragment;
import com.cylanex.store.ui.ticket.msg_ticket.MessageTicketFragment;

import app.common.AppUtils;
import app.common.AppConstants;
import app.ui.PaymentFailureDialog;
import app.ui.PrivacyPolicyDialog;
import app.profile.ProfileFragment;


public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The owner for the chosen mode; the cast in onClick fails with ClassCastException if the mode
     * and the owner's type disagree.
     */
    public final View.OnCreateContextMenuListener listener;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch(mode) {
            case 0:
                HomeFragment home = (HomeFragment)this.listener;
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
                OrderListFragment orderList = (OrderListFragment)this.listener;
                NavController orderNav = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, orderList);
                if (orderNav != null) {
                    orderNav.navigate(R.id.action_viewPagerFragment_to_notifactionFragment, null, null);
                }
                return;
            case 3:
                PaymentFailureDialog dialog = (PaymentFailureDialog)this.listener;
                dialog.dismiss();
                return;
            case 4:
                ProfileFragment profile = (ProfileFragment)this.listener;
                // The VIEW intent hands the shop URL to whichever app handles it; if no app can,
                // startActivity throws ActivityNotFoundException.
                intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.shopPageUrl));
                profile.requireActivity().startActivity(intent);
                return;
            default:
                MessageTicketFragment ticket = (MessageTicketFragment)this.listener;
                // Uses the message ticket destination's controller, and navigates up only when
                // that controller is found.
                NavController ticketNav = AppUtils.findNavControllerWithId(R.id.messageTicketFragment, ticket);
                if (ticketNav != null) {
                    ticketNav.navigateUp();
                }
        }
    }

    public HomeClickListener(View.OnCreateContextMenuListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }
}
