/*
 * One click listener class serves three screens, with kind choosing both the action and the type
 * that target is cast to.
 */
package app.order.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.AppUtils;
import app.profile.ProfileFragment;
import app.ui.FreeRatingDialog;
import app.ui.PurchaseAlertDialog;

import com.cylanex.store.R;
import com.cylanex.store.ui.order.submit.SubmitFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public MultiActionClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind must match target's type: 0 needs a SubmitFragment, 1 a FreeRatingDialog, and any
        // other value a ProfileFragment, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                SubmitFragment fragment = (SubmitFragment) target;
                Context context = fragment.getContext();
                // getContext() is null when the fragment is detached, and the alert is then
                // skipped.
                if (context != null) {
                    new PurchaseAlertDialog(context).show();
                }
                return;
            }

            case 1: {
                FreeRatingDialog dialog = (FreeRatingDialog) target;
                // The edit intent is pinned to one package, so only that app handles it; launching
                // through the dialog's resultLauncher sends the outcome back to the dialog.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(Uri.parse("bazaar://details?id=com.cylanex.store"));
                intent.setPackage("com.farsitel.bazaar");
                dialog.resultLauncher.launch(intent);
                return;
            }

            default: {
                ProfileFragment fragment = (ProfileFragment) target;
                androidx.navigation.NavController navController = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, fragment);
                // Navigation happens only if a controller for the view pager destination is found;
                // otherwise the click does nothing.
                if (navController != null) {
                    navController.navigate(R.id.action_viewPagerFragment_to_changePasswordFragment, null, null);
                }
                return;
            }
        }
    }
}
