/*
 * Each tap builds a fresh bottom sheet, so nothing carries over from an earlier sheet. The sheet's
 * one-column list shows the payment options the fragment already holds, or an empty list when none
 * have loaded. One Ref.ObjectRef, empty at first, is handed to both the item listener and the pay
 * button's listener, so both share one holder for the chosen option. Dismissal goes to
 * SheetDismissListener, and the profile's scroll view is set to half opacity just before the sheet
 * shows.
 */
package listeners

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.PaymentItemSelectListener
import app.profile.PaymentSelectClickListener
import app.profile.ProfileFragment
import app.profile.SheetDismissListener
import app.ui.PaymentItemAdapter
import app.userdb.AppPreferences
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.payment.Data
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * The profile's add-to-wallet button: a sheet of the payment options the server offers, over a
 * dimmed profile; its pay button buys the chosen one.
 */
class PreferenceClickListener(private val fragment: ProfileFragment, private val prefs: AppPreferences, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val mainActivity = fragment.activity as MainActivity
        val sheet = BottomSheetDialog(fragment.requireContext())
        sheet.setContentView(R.layout.bottom_pay_sheet)
        val adapter = PaymentItemAdapter()
        sheet.findViewById<RecyclerView>(R.id.recycler_payb)?.let {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(fragment.requireContext(), 1)
        }
        adapter.differ.submitList(fragment.paymentResponse?.data ?: emptyList())
        val selected = Ref.ObjectRef<Data>()
        adapter.listener = PaymentItemSelectListener(selected)
        sheet.findViewById<Button>(R.id.payBtn)?.setOnClickListener(PaymentSelectClickListener(fragment, sheet, selected, mainActivity))
        sheet.setOnDismissListener(SheetDismissListener(fragment, mainActivity))
        fragment.binding?.scrollView?.alpha = 0.5f
        sheet.show()
    }
}
