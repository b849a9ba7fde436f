/*
 * Shows paged orders as history rows and passes row taps to a listener that the screen sets. Items
 * are compared with UIOrder's comparator. Each bound row gets its date, last destination, price
 * and a state label coloured by state.
 */
package uz.unical.umid.extra.ui.order_history.adapters

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.findColor
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.domain.utils.ktx.parseDateFormat
import uz.unical.umid.extra.databinding.ItemOrderHistoryBinding

class OrderPagingAdapter : PagingDataAdapter<UIOrder, OrderPagingAdapter.OrderViewHolder>(UIOrder.Companion.Comparator){
    private var onActionListener: OnActionListener<UIOrder>? = null

    fun setOnClickListener(onClick: OnActionListener<UIOrder>){
        onActionListener = onClick
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
       val item = getItem(position)
        // getItem can return null, for example for items that have not loaded yet, and such rows
        // get no text and no click handler.
        if (item != null){
            holder.bind(item)
            // The listener is read when the row is clicked, not when it is bound, so a listener
            // set after binding still takes effect.
            holder.itemView.setSafeOnClickListener {
                onActionListener?.onAction(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder = OrderViewHolder(
        ItemOrderHistoryBinding.inflate(parent.inflate, parent, false)
    )

    inner class OrderViewHolder(private val binding: ItemOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UIOrder) = binding.run {
            // A missing searchingDriversAt shows an empty date. Otherwise the server format is
            // converted to the user-friendly one.
            tvOrderDate.text = item.searchingDriversAt?.parseDateFormat(Utilities.server, Utilities.mobileUserFriendly) ?: ""
            // With several stops only the final one is shown, and an empty list shows the
            // not-selected text.
            tvSecondLocation.text = if (item.destinationLocations.isNotEmpty()) item.destinationLocations.last().address else root.context.getString(R.string.destination_not_selected)
            tvPrice.text = root.context.getString(R.string.price_in_som, item.price.moneyFormat(Config.CURRENCY))
            // Cancelled orders show in red, completed ones in the configured primary colour, and
            // every other state in the default text colour.
            when(item.state){
                OrderState.CANCELLED.value -> tvOrderState.setTextColor(root.context.findColor(R.color.red))
                OrderState.COMPLETED.value -> tvOrderState.setTextColor(root.context.findColor(Config.primaryColor))
                else -> tvOrderState.setTextColor(root.context.findColor(R.color.text_color))
            }
            tvOrderState.text = root.context.getString(OrderState.run { item.state.orderState }.title)
        }
    }
}
