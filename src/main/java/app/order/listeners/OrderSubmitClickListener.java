/*
 * Validates an order before its price is shown: the button is disabled, the typed target is
 * written into the shared order JSON, and the fragment's quantity is compared with the minimum.
 * Enough quantity opens the price dialog with that JSON; otherwise the button is re-enabled, a
 * message is shown and a payment request is made with the stored token.
 */
package app.order.listeners;

import android.view.View;

import app.common.AppUtils;

import binding.SubmitBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.cylanex.store.ui.order.OrderViewModel;
import com.cylanex.store.ui.order.submit.SubmitFragment;

public final class OrderSubmitClickListener implements View.OnClickListener {
    public final SubmitFragment fragment;
    public final TextInputEditText input;
    public final JsonObject data;
    public final int minAmount;
    public final String token;

    public OrderSubmitClickListener(
            SubmitFragment fragment,
            TextInputEditText input,
            JsonObject data,
            int minAmount,
            String token) {
        this.fragment = fragment;
        this.input = input;
        this.data = data;
        this.minAmount = minAmount;
        this.token = token;
    }

    @Override
    public final void onClick(View view) {
        fragment.observeQuantity();
        SubmitBinding binding = fragment.getBinding();
        View submitButton = binding != null ? binding.submitButton : null;
        if (submitButton != null) {
            // Disabled up front to block repeat taps; each early-exit branch turns it back on,
            // while the price-dialog branch leaves it disabled.
            submitButton.setEnabled(false);
        }
        boolean hasInput = String.valueOf(input != null ? input.getText() : null).length() > 0;
        if (hasInput) {
            // The JsonObject is changed in place, so whoever later sends this same object carries
            // order_target with it.
            data.addProperty("order_target", String.valueOf(input != null ? input.getText() : null));
            int quantity = fragment.quantity;
            // Equal counts pass: with minAmount 100, a quantity of 100 opens the dialog while 99
            // falls through to the payment request.
            if (quantity >= minAmount) {
                fragment.showPriceDialog(quantity, data);
            } else {
                binding = fragment.getBinding();
                submitButton = binding != null ? binding.submitButton : null;
                if (submitButton != null) {
                    submitButton.setEnabled(true);
                }
                AppUtils.showToast(fragment.requireContext(), "موجودی شما کافی نمیباشد");
                OrderViewModel viewModel = fragment.submitViewModel;
                viewModel.requestsPayment(token);
            }
        } else {
            binding = fragment.getBinding();
            submitButton = binding != null ? binding.submitButton : null;
            if (submitButton != null) {
                submitButton.setEnabled(true);
            }
            AppUtils.showToast(fragment.requireContext(), "لطفا لینک یا آیدی را وارد کنید");
        }
    }
}
