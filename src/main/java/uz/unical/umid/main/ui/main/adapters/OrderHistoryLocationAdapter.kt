/*
 * Shows at most five recent addresses, each with a name, an optional description and a divider
 * between rows. submitList replaces the stored copy and redraws every row. Each holder reads that
 * same list to decide whether it is the last row. A tap passes the row's address to the listener
 * given through setOnclickListener.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemOrderHistoryLocationBinding

class OrderHistoryLocationAdapter : RecyclerView.Adapter<OrderHistoryLocationAdapter.OrderHistoryLocationVH>() {

    private val list = arrayListOf<UIAddressByText>()
    private var onActionListener: OnActionListener<UIAddressByText>? = null

    fun setOnclickListener(listener: OnActionListener<UIAddressByText>) {
        this.onActionListener = listener
    }

    // Only the first five entries are shown
    fun submitList(list: List<UIAddressByText>) {
        this.list.clear()
        // With 8 addresses this copies indices 0 to 4, a list of 3 is copied whole, and an empty
        // list leaves the adapter empty.
        for (i in 0 ..< min(5, list.size)) {
            this.list.add(list[i])
        }
        // A full redraw is needed because the old last row must show its divider again, or a new
        // last row must hide it, when the count changes.
        notifyDataSetChanged()
    }

    inner class OrderHistoryLocationVH(private val binding: ItemOrderHistoryLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UIAddressByText) = with(binding) {
            titleTv.text = item.name
            subtitleTv.text = item.description
            // A null or blank description hides the subtitle, so the row shows only the name.
            subtitleTv.isVisible = !item.description.isNullOrBlank()
            // With 3 rows, lastIndex is 2, so only the row at position 2 hides its divider.
            vLine.root.isGone = absoluteAdapterPosition == list.lastIndex
            root.setSafeOnClickListener {
                // Until a listener is set, taps do nothing.
                onActionListener?.onAction(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryLocationVH {
        val binding = ItemOrderHistoryLocationBinding.inflate(parent.inflate, parent, false)
        return OrderHistoryLocationVH(binding)
    }

    override fun onBindViewHolder(holder: OrderHistoryLocationVH, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

}
