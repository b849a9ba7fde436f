/*
 * Lists the addresses of an order's locations, drawing each row as a stop on a connected path.
 * When a row is bound, it shows the address and takes its icon tint and connector lines from its
 * position in the current list. The first stop keeps the icon's own tint and has no top line. The
 * last stop is tinted dark_seldom and has no bottom line. Every other stop is tinted grey_dark and
 * shows both lines.
 */
package uz.unical.umid.extra.ui.orderhistorydetails.adapters

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.R
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemRvDestinationBinding

class RvOrderHistoryDestinationsAdapter :
    ListAdapter<UILocationWithAddress, RvOrderHistoryDestinationsAdapter.OrderHistoryDestinationVh>(
        object : DiffUtil.ItemCallback<UILocationWithAddress>() {
            override fun areItemsTheSame(
                oldItem: UILocationWithAddress, newItem: UILocationWithAddress,
            ): Boolean {
                // Items are matched across list updates by latitude alone, and full equality below
                // then decides whether a matched row is redrawn.
                return newItem.latitude == oldItem.latitude
            }

            override fun areContentsTheSame(
                oldItem: UILocationWithAddress, newItem: UILocationWithAddress,
            ): Boolean {
                return newItem == oldItem
            }
        }
    ) {
    inner class OrderHistoryDestinationVh(
        private val itemBinding: ItemRvDestinationBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun onBind(item: UILocationWithAddress) = with(itemBinding) {
            tvName.text = item.address
            // Position 0 is tested first, so a single stop (position 0, lastIndex 0) gets no tint.
            // With three stops, position 0 is untinted, 1 is grey_dark and 2 is dark_seldom.
            ivIcon.imageTintList = when (absoluteAdapterPosition) {
                0 -> null
                currentList.lastIndex -> ColorStateList.valueOf(root.context.getColor(R.color.dark_seldom))
                else -> ColorStateList.valueOf(root.context.getColor(R.color.grey_dark))
            }
            // With a single stop, both lines are hidden because position 0 is also the last index.
            vLineTop.isVisible = absoluteAdapterPosition != 0
            vLineBottom.isVisible = absoluteAdapterPosition != currentList.lastIndex
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryDestinationVh {
        val binding = ItemRvDestinationBinding.inflate(
            parent.inflate, parent, false
        )
        return OrderHistoryDestinationVh(binding)
    }

    override fun onBindViewHolder(holder: OrderHistoryDestinationVh, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }
}
