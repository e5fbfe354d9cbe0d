/*
 * Shows help entries in a RecyclerView. Callers hand a list to differ.submitList, and
 * AsyncListDiffer compares it with the current one off the main thread before notifying this
 * adapter. getItemCount and onBindViewHolder both read differ.currentList, so the row count and
 * the rows come from the same list.
 */
package help

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding.TextItemBinding
import com.cylanex.store.MainActivity
import com.cylanex.store.models.help.HelpItem

/** The help screen's list: each entry's title over its text. */
class HelpAdapter(private val activity: MainActivity) : RecyclerView.Adapter<HelpAdapter.ViewHolder>() {
    class ViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<HelpItem>() {
        /**
         * Rows are matched by id, and a matched row is rebound only when the two entries are no
         * longer equal by ==.
         */
        override fun areItemsTheSame(oldItem: HelpItem, newItem: HelpItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: HelpItem, newItem: HelpItem) = oldItem == newItem
    })

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextItemBinding.inflate(activity.layoutInflater, parent as RecyclerView))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.binding.text.text = "${item.title}\n${item.text}"
    }
}
