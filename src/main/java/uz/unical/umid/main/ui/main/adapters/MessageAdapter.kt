/*
 * Shows a paged chat history in two row layouts: messages whose sender is USER use the
 * ItemMessageTo layout, and all others use the ItemMessageFrom layout. getItemViewType turns the
 * sender into 1 or 0, onCreateViewHolder turns that number into the matching holder, and
 * onBindViewHolder hands the message text to it. Paging decides which messages are loaded, and the
 * diff callback tells it which rows to keep or redraw.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.domain.data.enums.main.SenderEnum
import uz.unical.umid.domain.data.model.main.UIMessage
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemMessageFromBinding
import uz.unical.umid.main.databinding.ItemMessageToBinding

class MessageAdapter : PagingDataAdapter<UIMessage, BaseViewHolder<UIMessage>>(object : DiffUtil.ItemCallback<UIMessage>() {
    /**
     * Rows are matched by id, so an edited message keeps its row and is only rebound; contents are
     * compared with UIMessage equality.
     */
    override fun areItemsTheSame(oldItem: UIMessage, newItem: UIMessage): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UIMessage, newItem: UIMessage): Boolean {
        return oldItem == newItem
    }
}) {
    inner class ChatFromVH(private val binding: ItemMessageFromBinding) :
        BaseViewHolder<UIMessage>(binding.root) {
        override fun bind(item: UIMessage) {
            super.bind(item)
            binding.messageText.text = item.text
        }
    }

    inner class ChatToVH(private val binding: ItemMessageToBinding) :
        BaseViewHolder<UIMessage>(binding.root) {
        override fun bind(item: UIMessage) {
            super.bind(item)
            binding.messageText.text = item.text
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UIMessage>, position: Int) {
        val item = getItem(position)
        // Paging can return null for a placeholder that is not loaded yet, and such a row is left
        // unbound.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIMessage> {
        val inflater = parent.inflate
        return if (viewType == 0) {
            val binding = ItemMessageFromBinding.inflate(inflater, parent, false)
            ChatFromVH(binding)
        } else {
            val binding = ItemMessageToBinding.inflate(inflater, parent, false)
            ChatToVH(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null placeholder has no sender, so it falls to 0 and gets the ItemMessageFrom layout.
        return if (item?.sender == SenderEnum.USER) 1 else 0
    }
}
