/*
 * RecyclerView adapter with two kinds of row: position 0 is a filter row built in code, and each
 * later position shows orders[position - 1] from an item layout. setCounts redraws only the filter
 * row, while submitOrders replaces the whole list and redraws everything. A filter tap shows
 * loading through the handler and passes the status as an Int to itemClickListener. The copy
 * buttons hand their order to click listeners built with this adapter, which has copyToClipboard
 * for them.
 */
package app.ui.click2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import com.cylanex.store.R
import com.cylanex.store.models.orders.Data
import orderui.BaseOrderListFragment

/**
 * The orders list: a filter row with the count of orders in each status, then the orders, each
 * with buttons that copy its link or its number.
 */
class OrderListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: BaseOrderListFragment.OnItemClickListener? = null
    private var loadingViewHandler: ((Boolean) -> Unit)? = null
    /**
     * Maps a status key to its order count; with an empty map only the first filter appears,
     * labelled with a total of 0.
     */
    private var counts: Map<String, Int> = emptyMap()
    private val orders = ArrayList<Data>()

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    fun setup() {
        setHasStableIds(false)
    }

    fun setLoadingViewHandler(handler: (Boolean) -> Unit) {
        loadingViewHandler = handler
    }

    fun setCounts(data: Map<String, Int>) {
        counts = data
        notifyItemChanged(0)
    }

    fun submitOrders(data: List<Data>) {
        orders.clear()
        orders.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * One more than the number of orders for the filter row, so an empty list still shows that
     * row.
     */
    override fun getItemCount() = orders.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) Holder(LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL })
        else Holder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val row = holder.itemView as LinearLayout
            // The old buttons are removed first because the holder is reused each time position 0
            // is rebound.
            row.removeAllViews()
            // The first filter uses status "200" and the sum of all counts. For example, counts
            // {"1": 3, "2": 5} gives filters "200" with total 8, then "1 (3)" and "2 (5)", in the
            // map's order.
            val filters = listOf("200" to "همه (${counts.values.sum()})") + counts.map { (status, n) -> status to "$status ($n)" }
            filters.forEach { (status, label) ->
                row.addView(Button(context).apply {
                    text = label
                    setOnClickListener {
                        loadingViewHandler?.invoke(true)
                        // toInt throws if a status key is not a number.
                        itemClickListener?.onItemClick(status.toInt())
                    }
                })
            }
            return
        }
        val order = orders[position - 1].order
        val view = holder.itemView
        view.findViewById<TextView>(R.id.name)!!.text = order.service
        view.findViewById<TextView>(R.id.status)!!.text = order.sts.toString()
        view.findViewById<TextView>(R.id.order_id)!!.text = "#${order.orderId}"
        view.findViewById<TextView>(R.id.target)!!.text = order.name
        view.findViewById<Button>(R.id.copy_link)!!.setOnClickListener(ActionClickListener(this, 0, orders[position - 1]))
        view.findViewById<Button>(R.id.copy_id)!!.setOnClickListener(OrderClickListener(this, 0, orders[position - 1]))
    }

    /** Copies an order's link or number to the clipboard. */
    fun copyToClipboard(label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        AppUtils.showToast(context, "کپی شد")
    }
}
