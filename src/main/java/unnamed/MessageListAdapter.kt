/*
 * Binds each message of a fixed list to a data-bound row, keeping edit mode in the adapter and the
 * selection in the items themselves. Clicks are wired once per holder and resolved to the current
 * position when they happen. The three public mutators change state first and then notify
 * RecyclerView, so the affected rows rebind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.air.AirMessageInfoInbox

/**
 * The SMS conversations (adapter_message_list): a row per sender with its number, its message
 * (decoded by MessageListViewModel) and an unread mark; in edit mode a check box shows the row's
 * selection. A tap hands the message and its position to [onItemClick].
 */
class MessageListAdapter(
    private val items: List<AirMessageInfoInbox>,
    private var editMode: Boolean,
    private val onItemClick: (AirMessageInfoInbox, Int) -> Unit
) : RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    inner class MessageViewHolder(val binding: AdapterMessageListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Read at click time rather than captured at bind time, so a row that has moved
                // still reports its own item; NO_POSITION, as while the row is being removed,
                // drops the click.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(items[position], position)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.adapter_message_list, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = items[position]
        holder.binding.phoneText.text = message.from
        holder.binding.contentText.text = message.content
        // State 0 shows the mark; INVISIBLE keeps its space so the texts don't shift between read
        // and unread rows, while the check box uses GONE and gives up its space.
        holder.binding.unreadImage.visibility = if (message.state == 0) View.VISIBLE else View.INVISIBLE
        holder.binding.selectCheckBox.visibility = if (editMode) View.VISIBLE else View.GONE
        holder.binding.selectCheckBox.isChecked = message.selected
    }

    fun toggleSelection(position: Int) {
        items[position].selected = !items[position].selected
        notifyItemChanged(position)
    }

    fun setAllSelected(selected: Boolean) {
        items.forEach { it.selected = selected }
        notifyItemRangeChanged(0, items.size)
    }

    fun setEditMode(editing: Boolean) {
        editMode = editing
        notifyItemRangeChanged(0, items.size)
    }
}
