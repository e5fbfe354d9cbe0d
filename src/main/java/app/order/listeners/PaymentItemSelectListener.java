/*
 * Records the tapped payment option in a shared Ref so a later confirm step can read it; each tap
 * overwrites the previous choice, and the clicked view is ignored.
 */
package app.order.listeners;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import app.ui.PaymentItemAdapter;

import com.cylanex.store.models.payment.Data;

import kotlin.jvm.internal.Ref;

public final class PaymentItemSelectListener implements PaymentItemAdapter.OnItemClickListener {
    public final Ref.ObjectRef<Data> selection;

    public PaymentItemSelectListener(Ref.ObjectRef<Data> selection) {
        this.selection = selection;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onItemClick(Data item, ViewGroup view) {
        selection.element = item;
    }
}
