package payments

import adapters.PaymentHistoryAdapter
import androidx.lifecycle.Observer
import app.common.AppUtils
import com.cylanex.store.models.payhis.PayHisResponse
import com.cylanex.store.ui.profile.payhis.PaymentHistoryFragment

/** Lists the payments the server sent, or shows why it could not. */
class PaymentHistoryObserver(private val fragment: PaymentHistoryFragment, private val adapter: PaymentHistoryAdapter) :
    Observer<PayHisResponse> {
    override fun onChanged(value: PayHisResponse) {
        if (value.success) adapter.submitList(value.data)
        else AppUtils.showToast(fragment.requireContext(), "مشکلی پیش امده")
    }
}
