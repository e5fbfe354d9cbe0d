/*
 * Handles clicks by selector. Selector 0 copies an order's numeric id from an order list row to
 * the clipboard. Any other value runs the profile star flow, which shows either a toast or a
 * rating dialog, depending on a shared boolean flag.
 */
package app.ui.click2;

import android.view.View;

import com.cylanex.store.models.orders.Data;

import binding.ProfileBinding;
import app.common.AppUtils;
import app.profile.ProfileFragment;
import app.ui.RatingDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OrderClickListener implements View.OnClickListener {
    /**
     * For 0, owner and payload must be an OrderListAdapter and a Data; otherwise, a
     * ProfileFragment and a Ref.BooleanRef.
     */
    public final int selector;
    public final Object owner;
    public final Object payload;

    public OrderClickListener(Object owner, int selector, Object payload) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int i = selector;
        Object payload = this.payload;
        Object owner = this.owner;
        // Selector 0 copies the order number; any other value handles the profile star button.
        switch (i) {
            case 0:
                OrderListAdapter adapter = (OrderListAdapter) owner;
                Data item = (Data) payload;
                Intrinsics.checkNotNullParameter(item, "$item");
                // The id is turned into text with String.valueOf before it is copied under the
                // label "orderNumber".
                adapter.copyToClipboard("orderNumber", String.valueOf(item.getOrder().getOrderId()));
                break;
            default:

        ProfileFragment fragment = (ProfileFragment) owner;
        // A mutable holder, so the flag is read at click time, not when the listener was built.
        Ref.BooleanRef btn_star_disable = (Ref.BooleanRef) payload;
        Intrinsics.checkNotNullParameter(btn_star_disable, "$btn_star_disable");
        ProfileBinding binding2 = fragment.binding;
        View view = null;
        // The binding may be null, so each access to the star button is guarded.
        View view2 = binding2 == null ? null : binding2.starButton;
        if (view2 != null) {
            view2.setEnabled(false);
        }
        if (btn_star_disable.element) {
            AppUtils.showToast(
                    fragment.requireContext(),
                    "نظردهی فعلا غیرفعال میباشد");
        } else {
            new RatingDialog(fragment.requireContext(), fragment.requireActivity()).show();
        }
        // The binding is read again rather than reused, and the button is enabled once the toast
        // or dialog show call returns.
        ProfileBinding binding3 = fragment.binding;
        if (binding3 != null) {
            view = binding3.starButton;
        }
        if (view != null) {
            view.setEnabled(true);
        }

                break;
        }
    }
}
