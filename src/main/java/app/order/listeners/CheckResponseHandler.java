/*
 * Handles the result of a check request: a successful result is saved as a user through a
 * coroutine, and a failed one shows a failure dialog with the server's message. In both cases the
 * submit button is re-enabled and the progress bar hidden, ending the fragment's busy state.
 */
package app.order.listeners;

import android.view.View;

import app.ui.PaymentFailureDialog;

import binding.SubmitBinding;

import com.cylanex.store.models.check.CheckResponse;
import com.cylanex.store.ui.order.OrderViewModel;
import com.cylanex.store.ui.order.submit.SubmitFragment;

import order.coroutines.AddUserCoroutine;

import app.entities.User;

import kotlinx.coroutines.Dispatchers;

public final class CheckResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SubmitFragment fragment;

    public CheckResponseHandler(SubmitFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        CheckResponse result = (CheckResponse) value;
        // getData() is read only on the success branch; the mobile, token and wallet all come from
        // it.
        if (result.getSuccess()) {
            // Row 1, the one the login wrote, and the wallet goes in as its String.valueOf text.
            User requestBody = new User(
                    Integer.valueOf(1),
                    result.getData().getMobile(),
                    result.getData().getToken(),
                    String.valueOf(result.getData().getWallet())
            );
            OrderViewModel viewModel = fragment.submitViewModel;
            // The save runs on the IO dispatcher inside the view model's scope, so it is cancelled
            // with the view model rather than with the fragment's view.
            coroutines.Builders.launch(
                    androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                    Dispatchers.getIO(),
                    0,
                    new AddUserCoroutine(
                            viewModel,
                            requestBody,
                            null
                    ),
                    2
            );
        } else {
            new PaymentFailureDialog(fragment.requireContext(), result.getMessage()).show();
        }

        // getBinding() can return null, for example once the fragment's view is gone; each view is
        // then skipped instead of throwing.
        SubmitBinding binding = fragment.getBinding();
        View submitButton = binding != null ? binding.submitButton : null;
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
        binding = fragment.getBinding();
        View progressBar = binding != null ? binding.progressBar : null;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
