/*
 * Shows a list of strings, one text row each, with the string as it stands. DiffUtil compares the
 * strings themselves for both identity and content, so two equal lines count as the same item when
 * the list is diffed.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.TextItemBinding

/** The order screen's list of the service's properties, a line each. */
class SubmitAdapter : ListAdapter<String, SubmitAdapter.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}) {
    class ViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.text.text = getItem(position)
    }
}
