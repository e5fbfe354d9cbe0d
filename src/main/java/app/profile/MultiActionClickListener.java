/*
 * Single click handler whose kind picks one of two actions: showing the privacy policy dialog from
 * the profile screen, or passing a ticket item to the ticket adapter's listener. The types of
 * target and payload follow kind, and each branch casts them to what it needs.
 */
package app.profile;

import android.view.View;

import app.ui.adapter.TicketListAdapter;
import binding.ProfileBinding;
import com.cylanex.store.models.ticket.list.Data;
import app.ui.PrivacyPolicyDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    // 0: open the privacy policy dialog from the profile screen; otherwise forward a ticket click.
    public final int kind;
    /**
     * ProfileBinding when kind is 0, otherwise the TicketListAdapter; a mismatch fails with
     * ClassCastException on click.
     */
    public final Object target;
    /**
     * ProfileFragment when kind is 0, otherwise the ticket Data item handed to the listener.
     */
    public final Object payload;

        public MultiActionClickListener(Object target, int kind, Object payload) {
            this.kind = kind;
            this.target = target;
            this.payload = payload;
        }

        @Override
        public final void onClick(View it) {
            Object target = this.target;
            Object payload = this.payload;
            switch (this.kind) {
                case 0:
                    ProfileBinding profileBinding = (ProfileBinding) target;
                    ProfileFragment profileFragment = (ProfileFragment) payload;
                    View optionButton = profileBinding.optionButton;
                    optionButton.setEnabled(false);
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(profileFragment.requireContext());
                    dialog.show();
                    dialog.isShowing();
                    // show() returns without waiting, so the option button is usable again as soon
                    // as the dialog is up.
                    optionButton.setEnabled(true);
                    return;
                default:
                    TicketListAdapter adapter = (TicketListAdapter) target;
                    Data item = (Data) payload;
                    TicketListAdapter.OnTicketClickListener onTicketClickListener = adapter.listener;
                    if (onTicketClickListener != null) {
                        onTicketClickListener.onTicketClick(item);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onItemCLick");
                        throw null;
                    }
            }
        }
    }
