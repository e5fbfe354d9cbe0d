/*
 * Reacts to the order submission response: success requests a free gift, resets paging, shows a
 * success dialog and schedules navigation on the fragment's lifecycle scope, while failure hides
 * the progress bar and shows the server message. After a non-null response the stored response is
 * cleared, and the submit button is re-enabled whenever the method returns normally.
 */
package app.order.listeners;

import android.view.View;

import app.ui.PaymentFailureDialog;
import app.ui.PaymentSuccessDialog;

import binding.SubmitBinding;

import com.cylanex.store.models.defualt.DefualtResponse;
import com.cylanex.store.ui.order.OrderViewModel;
import com.cylanex.store.ui.order.submit.SubmitFragment;

public final class SubmitResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SubmitFragment fragment;

    public SubmitResponseHandler(SubmitFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            DefualtResponse response = (DefualtResponse) value;
            // A null value, such as the one written when the response is cleared below, skips the
            // dialogs and only re-enables the button.
            if (response != null) {
                if (response.getSuccess()) {
                    fragment.requestFreeGift();
                    // The Orders tab that opens next then asks for a fresh first page with the new order.
                    fragment.submitViewModel.setCurrentPage(0);
                    new PaymentSuccessDialog(
                            fragment.requireActivity(),
                            "سفارش شما با موفقیت ایجاد شد"
                    ).show();

                    // Runs the follow-up coroutine on the screen's main-thread scope, so the dialog draws
                    NavigateAfterDelay navigateAfterDelay = new NavigateAfterDelay(fragment, null);
                    // Because it is tied to the fragment's lifecycle scope, the delayed navigation
                    // is cancelled if the fragment is destroyed first.
                    coroutines.Builders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, 0, navigateAfterDelay, 2);
                } else {
                    SubmitBinding binding = fragment.getBinding();
                    View progressBar = binding != null ? binding.progressBar : null;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    new PaymentFailureDialog(fragment.requireContext(), response.getMessage()).show();
                }
                OrderViewModel viewModel = fragment.submitViewModel;
                // Clearing the held value keeps this response from being handled a second time by
                // a later delivery.
                viewModel.defaultResponse.setValue(null);
            }

            SubmitBinding binding = fragment.getBinding();
            View submitButton = binding != null ? binding.submitButton : null;
            if (submitButton != null) {
                submitButton.setEnabled(true);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original Throwable leave unchanged, checked or not; the
        // RuntimeException return type only allows the throw rethrow(...) form at the call site.
        throw (T) thrown;
    }
}
