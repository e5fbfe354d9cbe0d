package app.order.listeners;

import android.view.View;

import binding.SubmitBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.cylanex.store.ui.order.OrderViewModel;
import com.cylanex.store.ui.order.submit.SubmitFragment;

import order.coroutines.RequestsCoroutine;

import kotlinx.coroutines.Dispatchers;

/**
 * Keeps the submit button disabled, closes the sheet, shows the progress view
 * and sends the order through a coroutine.
 */
public final class ConfirmSubmitClickListener implements View.OnClickListener {
    public final SubmitFragment fragment;
    public final BottomSheetDialog bottomSheet;
    public final JsonObject data;

    public ConfirmSubmitClickListener(SubmitFragment fragment, BottomSheetDialog bottomSheet, JsonObject data) {
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        SubmitBinding binding = fragment.getBinding();
        View submitButton = binding != null ? binding.submitButton : null;
        if (submitButton != null) {
            // Stays disabled until SubmitResponseHandler has the answer, so the order is sent once.
            submitButton.setEnabled(false);
        }
        // Without the sheet's own dismiss listener, whose cleared response would enable the button.
        bottomSheet.setOnDismissListener(null);
        bottomSheet.dismiss();
        binding = fragment.getBinding();
        View progressBar = binding != null ? binding.progressBar : null;
        if (progressBar != null) {
            // SubmitResponseHandler hides this again only on a failed response.
            progressBar.setVisibility(View.VISIBLE);
        }
        OrderViewModel viewModel = fragment.submitViewModel;
        coroutines.Builders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                Dispatchers.getIO(),
                0,
                new RequestsCoroutine(data, viewModel, null),
                2
        );
    }
}
