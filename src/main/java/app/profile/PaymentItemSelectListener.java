/*
 * Records the payment item the user taps into a shared ObjectRef, so any code holding the same
 * holder can read the current choice later.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.cylanex.store.models.payment.Data;

import app.ui.PaymentItemAdapter;
import kotlin.jvm.internal.Ref;

public final class PaymentItemSelectListener implements PaymentItemAdapter.OnItemClickListener {

         public final Ref.ObjectRef<Data> selectedItem;

        public PaymentItemSelectListener(Ref.ObjectRef<Data> resState) {

            this.selectedItem = resState;
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public final void onItemClick(Data it, ViewGroup view) {
            Ref.ObjectRef<Data> resState = selectedItem;
            // Each tap overwrites the earlier choice; nothing here clears it.
            resState.element = it;
        }
    }
