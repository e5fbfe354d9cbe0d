/*
 * One click listener class serves two buttons, chosen by kind. With kind 1, target must be a
 * PaymentPopupDialog; with any other kind it must be a PaymentHistoryFragment, or the cast throws.
 */
package app.history;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.cylanex.store.ui.profile.payhis.PaymentHistoryFragment;

import app.ui.PaymentPopupDialog;

/**
 * Kind 1: the top-up popup's continue button buys the chosen credit. Kind 2: the payment history's
 * back button.
 */
public final class PaymentHistoryRetryListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PaymentHistoryRetryListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            PaymentPopupDialog dialog = (PaymentPopupDialog) target;
            dialog.dismiss();
            dialog.activity.startPurchase(dialog.sku, dialog.id, dialog.consumable, false, null, false);
        } else {
            NavHostFragment.findNavController((PaymentHistoryFragment) target).navigateUp();
        }
    }
}
