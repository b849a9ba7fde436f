/*
 * Lists the addresses of a route as read-only rows that dim once reached. Each submit replaces the
 * whole list, and a tap on a row not yet reached reports that row's index to onItemClickListener.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemDestinationInfoBinding

class DestinationInfoAdapter : RecyclerView.Adapter<DestinationInfoAdapter.DestinationInfoVh>() {

    var onItemClickListener: OnActionListener<Int>? = null

    private val list = arrayListOf<UILocationWithAddress>()

    fun setOnClickListener(listener: OnActionListener<Int>) {
        this.onItemClickListener = listener
    }

    /**
     * A null or empty input leaves the adapter empty instead of failing.
     */
    fun submitList(uiLocationWithAddressList: List<UILocationWithAddress>?) {
        list.clear()
        if (!uiLocationWithAddressList.isNullOrEmpty()) {
            list.addAll(uiLocationWithAddressList)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationInfoAdapter.DestinationInfoVh {
        val binding = ItemDestinationInfoBinding.inflate(parent.inflate, parent, false)
        return DestinationInfoVh(binding)
    }

    override fun onBindViewHolder(holder: DestinationInfoAdapter.DestinationInfoVh, position: Int) {
        val item = list[position]
        // The index is captured at bind time, and the click later reports that index.
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = list.size

    inner class DestinationInfoVh(private val binding: ItemDestinationInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UILocationWithAddress, position: Int) {

           binding.nameTv.text = item.address

            // Reached rows are drawn at 40% opacity, and the else branch resets reused views to
            // full opacity.
            if (item.reached) binding.root.alpha = 0.4f else binding.root.alpha = 1f

            binding.root.setSafeOnClickListener {
                // Taps on reached rows are still received but dropped here.
                if (!item.reached) onItemClickListener?.onAction(position)
            }
        }
    }
}
