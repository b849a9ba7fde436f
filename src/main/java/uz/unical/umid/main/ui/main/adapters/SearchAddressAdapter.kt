/*
 * Shows address search results through SearchAddressVH and reports a tap as a pair of row position
 * and address. Unlike the history list, submitList keeps every result, copies the given list and
 * redraws all rows.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemSearchAddressBinding
import uz.unical.umid.main.ui.main.adapters.vh.SearchAddressVH

class SearchAddressAdapter : RecyclerView.Adapter<BaseViewHolder<UIAddressByText>>() {

    private val list = arrayListOf<UIAddressByText>()
    private var onActionListener: OnActionListener<Pair<Int, UIAddressByText>>? = null

    fun setOnclickListener(listener: OnActionListener<Pair<Int, UIAddressByText>>) {
        this.onActionListener = listener
    }

    fun submitList(list: List<UIAddressByText>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIAddressByText> {
        val binding = ItemSearchAddressBinding.inflate(parent.inflate, parent, false)
        return SearchAddressVH(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UIAddressByText>, position: Int) {
        val item = list[position]
        holder.bind(item)
        // The click listener is attached again on every bind, so a recycled row reports the
        // position it was last bound at, not the position of its earlier item; with no listener
        // set, the tap does nothing.
        holder.itemView.setSafeOnClickListener {
            onActionListener?.onAction(Pair(position, list[position]))
        }
    }

    override fun getItemCount(): Int = list.size

}
