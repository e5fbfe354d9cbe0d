package payments

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.cylanex.store.ui.profile.payhis.PaymentHistoryFragment
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel
import com.google.gson.JsonObject

/** The history filter: all payments, the successful ones, or the failed ones, asked of the server again. */
class PaymentHistoryItemClickListener(private val token: String, private val fragment: PaymentHistoryFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val body = JsonObject()
        body.addProperty("token", token)
        if (position > 0) body.addProperty("confirmed", (position == 1).toString())
        ViewModelProvider(fragment.requireActivity())[ProfileViewModel::class.java].requestsPayHis(body)
    }
}
