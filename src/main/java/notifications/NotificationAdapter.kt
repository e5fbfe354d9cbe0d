/*
 * Shows messages in a RecyclerView. A list given to differ.submitList is diffed off the main
 * thread, and rows are matched by id and rebound only when no longer equal by ==. The inflater
 * comes from the parent's context, so no activity is needed.
 */
package notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding.TextItemBinding
import com.cylanex.store.models.message.Check

/** The notifications screen's list: each message's title over its text. */
class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    class ViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Check>() {
        override fun areItemsTheSame(oldItem: Check, newItem: Check) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Check, newItem: Check) = oldItem == newItem
    })

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // A message titled "Sale" with text "Half price today." shows as those two lines in one
        // view.
        holder.binding.text.text = "${item.title}\n${item.text}"
    }
}
