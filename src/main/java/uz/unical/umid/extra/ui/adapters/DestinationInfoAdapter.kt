/*
 * Shows a list of locations as rows that display only each item's address, and reports taps back
 * to the caller as the row's index. Callers fill it through submitList and register one click
 * listener, which every row shares.
 */
package uz.unical.umid.extra.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemHistoryDestinationInfoBinding

class DestinationInfoAdapter :
    RecyclerView.Adapter<DestinationInfoAdapter.DestinationInfoVh>() {

    /**
     * The adapter keeps its own copy of the items, so later changes to the caller's list do not
     * reach the rows until submitList is called again.
     */
    private val list = ArrayList<UILocationWithAddress>()

    private var onItemClickListener: OnActionListener<Int>? = null

    fun setOnClickListener(listener: OnActionListener<Int>) {
        onItemClickListener = listener
    }

    /**
     * The whole list is replaced and every row is redrawn, with no diffing, so a one-item change
     * still rebinds all rows.
     */
    fun submitList(uiLocationWithAddressList: List<UILocationWithAddress>) {
        list.clear()
        list.addAll(uiLocationWithAddressList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationInfoVh {
        val binding = ItemHistoryDestinationInfoBinding.inflate(parent.inflate, parent, false)
        return DestinationInfoVh(binding)
    }

    override fun onBindViewHolder(holder: DestinationInfoVh, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int = list.size

    inner class DestinationInfoVh(private val binding: ItemHistoryDestinationInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click reports the position given at bind time, which is an index into the most
         * recently submitted list.
         */
        fun bind(item: UILocationWithAddress, position: Int) {
            binding.nameTv.text = item.address
            binding.root.setSafeOnClickListener {
                onItemClickListener?.onAction(position)
            }
        }
    }
}
