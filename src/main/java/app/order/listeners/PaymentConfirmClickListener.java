/*
 * Confirms a payment option picked in a bottom sheet and either starts the purchase directly or
 * shows a payment popup first. The choice is read from a shared Ref at click time, the target
 * price comes from the fragment's service or discount model, and the fragment's quantity is added
 * to the option's price before comparing.
 */
package app.order.listeners;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;

import app.common.AppUtils;
import app.ui.PaymentPopupDialog;

import binding.SubmitBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.cylanex.store.MainActivity;
import com.cylanex.store.models.payment.Data;
import com.cylanex.store.models.services.ServiceItem;
import com.cylanex.store.ui.order.submit.SubmitFragment;

import kotlin.jvm.internal.Ref;

public final class PaymentConfirmClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final Ref.ObjectRef<Data> selectedItem;
    public final SubmitFragment fragment;
    public final MainActivity activity;
    public final JsonObject data;

    public PaymentConfirmClickListener(
            BottomSheetDialog bottomSheet,
            Ref.ObjectRef<Data> selectedItem,
            SubmitFragment fragment,
            MainActivity activity,
            JsonObject data) {
        this.bottomSheet = bottomSheet;
        this.selectedItem = selectedItem;
        this.fragment = fragment;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is closed before the selection check, so a tap with nothing selected still
        // closes it and only shows a snackbar.
        bottomSheet.dismiss();
        if (selectedItem.element == null) {
            SubmitBinding binding = fragment.getBinding();
            if (binding != null) {
                FrameLayout root = binding.root;
                if (root != null) {
                    AppUtils.showSnackbar(root, "لطفا یک گزینه انتخاب کنید");
                }
            }
        }
        Data item = selectedItem.element;
        if (item != null) {
            BaseBundle arguments = fragment.getArguments();
            int price;
            // Only a type argument equal to normal uses the service model; missing arguments or
            // any other type fall to the discount model.
            if ("normal".equals(arguments != null ? arguments.getString("type") : null)) {
                ServiceItem model = fragment.model;
                price = model.getPrice();
            } else {
                com.cylanex.store.models.discount.Data discount = fragment.model_discount;
                price = discount.getPrice();
            }

            // Options priced at 50000 or more are flagged, so 50000 itself counts as large.
            boolean largePayment = item.getPrice() >= 50000;

            // Example: option price 20000 plus quantity 5000 gives 25000; against a price of 30000
            // the popup is shown, while against 25000 the purchase starts directly with the order
            // JSON.
            if (item.getPrice() + fragment.quantity < price) {
                new PaymentPopupDialog(
                        fragment.requireContext(),
                        activity,
                        item.getBsku(),
                        item.getId(),
                        largePayment
                ).show();
            } else {
                activity.startPurchase(
                        item.getBsku(),
                        item.getId(),
                        largePayment,
                        true,
                        data,
                        false
                );
            }
        }
    }
}
