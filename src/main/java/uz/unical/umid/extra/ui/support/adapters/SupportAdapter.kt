/*
 * Lists UISocial items with DiffUtil diffing: rows are matched by name and rebound when the items
 * are unequal.
 */
package uz.unical.umid.extra.ui.support.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.extra.settings.UISocial
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemSupportBinding

/**
 * Support contacts: an icon and a name per row. A click hands the whole item to the listener.
 */
class SupportAdapter : ListAdapter<UISocial, SupportAdapter.SupportVH>(object : DiffUtil.ItemCallback<UISocial>() {
    /**
     * Two items with the same name count as one row, so a renamed contact is removed and inserted
     * rather than changed in place.
     */
    override fun areItemsTheSame(oldItem: UISocial, newItem: UISocial) = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: UISocial, newItem: UISocial) = oldItem == newItem
}) {

    // Null until onItemClickListener is called; clicks before that do nothing.
    private var onItemClick: ((UISocial) -> Unit)? = null

    fun onItemClickListener(listener: (UISocial) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SupportVH(ItemSupportBinding.inflate(parent.inflate, parent, false))

    override fun onBindViewHolder(holder: SupportVH, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SupportVH(private val binding: ItemSupportBinding) : BaseViewHolder<UISocial>(binding.root) {
        override fun bind(item: UISocial) {
            binding.title.text = item.name
            item.iconResId?.let { binding.icon.setImageResource(it) }
            // The listener field is read when the click happens, so a listener set after binding
            // still applies to this row.
            binding.root.setSafeOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
