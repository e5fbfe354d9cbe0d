/*
 * Turns a payment-options response into a cancelable, expanded bottom sheet that lists the
 * returned options and wires its buttons. Selection and confirmation share one Ref.ObjectRef.
 * PaymentItemSelectListener writes the chosen Data into it, and PaymentConfirmClickListener reads
 * it, together with the order JSON, when the pay button is clicked. An unsuccessful response shows
 * nothing.
 */
package app.order.listeners

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.PaymentItemAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.payment.Data
import com.cylanex.store.models.payment.PaymentResponse
import com.cylanex.store.ui.order.submit.SubmitFragment
import kotlin.jvm.internal.Ref

class PaymentResultHandler(
    private val fragment: SubmitFragment,
    private val orderData: JsonObject
) : (PaymentResponse) -> Unit {

    // Shows the payment bottom sheet listing the available payment options
    override fun invoke(result: PaymentResponse) {
        if (result.success) {
            val dialog = BottomSheetDialog(fragment.requireContext())
            dialog.setContentView(R.layout.bottom_pay_sheet)
            // This cast throws if the fragment is detached or hosted by any activity other than
            // MainActivity.
            val activity = fragment.activity as MainActivity
            dialog.setCancelable(true)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val adapter = PaymentItemAdapter()
            val payBtn = dialog.findViewById<Button>(R.id.payBtn)
            // Each findViewById may return null, so the safe calls below skip wiring for any view
            // the layout does not contain.
            val recyclerPayb = dialog.findViewById<RecyclerView>(R.id.recycler_payb)
            recyclerPayb?.adapter = adapter
            recyclerPayb?.layoutManager = GridLayoutManager(fragment.requireContext(), 1)
            val data = result.data
            adapter.differ.submitList(data)

            val cancelBtn = dialog.findViewById<TextView>(R.id.tvPurchaseFailure)
            cancelBtn?.setOnClickListener(MultiActionClickListener(fragment, 0))
            // The dialog is shown before the selection and pay listeners are set, but both are
            // attached in this same call, so no click is handled before they exist.
            dialog.show()
            // Its element stays null until the adapter reports a selection.
            val itemSelected = Ref.ObjectRef<Data>()
            adapter.listener = PaymentItemSelectListener(itemSelected)
            payBtn?.setOnClickListener(
                PaymentConfirmClickListener(
                    dialog,
                    itemSelected,
                    fragment,
                    activity,
                    orderData
                )
            )
        }
    }
}
