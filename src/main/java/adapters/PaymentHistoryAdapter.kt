/*
 * Shows payment records in a RecyclerView. DiffUtil matches rows by id and redraws a row only when
 * the record itself changes. Each row shows the price with thousands separators and a status label
 * chosen by whether confirmed is the text "true".
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import com.cylanex.store.R
import com.cylanex.store.models.payhis.Data

/** The payment history's rows: the amount and whether the payment went through. */
class PaymentHistoryAdapter : ListAdapter<Data, PaymentHistoryAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Data>() {
    override fun areItemsTheSame(oldItem: Data, newItem: Data) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Data, newItem: Data) = oldItem == newItem
}) {
    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val price: TextView = view.findViewById(R.id.price)!!
        val status: TextView = view.findViewById(R.id.status)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pay_history, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.price.text = AppUtils.formatWithCommas(item.price.toDouble().toInt()) + " تومان"
        holder.status.text = if (item.confirmed == "true") "موفق" else "ناموفق"
    }
}
