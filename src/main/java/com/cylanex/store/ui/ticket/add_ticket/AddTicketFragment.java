/*
 * Shows the add-ticket form and reacts to the result of submitting it. It shares the
 * activity-scoped TicketViewModel and observes addTicketResult. On each response it hides the
 * loading view and re-enables the submit button, then navigates up on success or shows the
 * response's message on failure. Submit clicks are handed to ActionClickListener.
 */
package com.cylanex.store.ui.ticket.add_ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import binding.AddTicketBinding;


import app.common.AppUtils;

import app.ui.listeners.ActionClickListener;

import androidx.navigation.NavController;

import com.cylanex.store.R;
import com.cylanex.store.ui.ticket.TicketViewModel;

public final class AddTicketFragment extends Fragment {

    public AddTicketBinding binding;
    public TicketViewModel viewModel;

    public AddTicketFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddTicketBinding.inflate(inflater, container, false);
        // Scoped to the activity, so other fragments that ask through requireActivity() get this
        // same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(TicketViewModel.class);

        // The binding is null-checked inside the observer because onDestroyView clears it.
        viewModel.addTicketResult.observe(getViewLifecycleOwner(), onChanged -> {
            if (onChanged.getSuccess()) {
                if (binding != null)
                    binding.loading.setVisibility(View.GONE);
                AppUtils.showToast(requireContext(), "موفقیت امیز بود");
                // If no NavController is found, the fragment stays open after the success toast.
                NavController navController = AppUtils.findNavControllerWithId(R.id.addTicketFragment, this);
                if (navController != null)
                    navController.navigateUp();
            } else {
                if (binding != null)
                    binding.loading.setVisibility(View.GONE);
                // On failure the fragment stays on screen, so the user can correct the form and
                // submit again.
                AppUtils.showToast(requireContext(), onChanged.getMessage());
            }
            // Re-enable the submit button once a response has arrived
            if (binding != null)
                binding.addTicket.setEnabled(true);
        });

        binding.addTicket.setOnClickListener(new ActionClickListener(this, 3));
        // Back returns to the list the way a sent ticket does.
        binding.back.setOnClickListener(v -> {
            NavController navController = AppUtils.findNavControllerWithId(R.id.addTicketFragment, this);
            if (navController != null)
                navController.navigateUp();
        });

        return binding.getRoot().getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here and callbacks check it
        // for null first.
        binding = null;
    }


}
