/*
 * Shows address search results in a plain list that is replaced wholesale on each submit. A tapped
 * result is passed to a single listener.
 */
package uz.unical.umid.extra.ui.my_addresses.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemSearchMyAddressBinding
import uz.unical.umid.extra.ui.my_addresses.adapters.vh.SearchAddressVH

class SearchAddressAdapter :
  RecyclerView.Adapter<BaseViewHolder<UIAddressByText>>() {
  /**
   * The listener is read when a row is tapped, so replacing it affects existing rows too. While it
   * is null, taps are ignored.
   */
  private var onActionListener: OnActionListener<UIAddressByText>? = null
  fun setOnclickListener(listener: OnActionListener<UIAddressByText>) {
    this.onActionListener = listener
  }

  private val list = mutableListOf<UIAddressByText>()
  /**
   * The elements are copied into the adapter's own list, so later changes to the caller's list
   * have no effect. Every row is redrawn because no diffing is done.
   */
  fun submitList(list: List<UIAddressByText>) {
    this.list.clear()
    this.list.addAll(list)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder<UIAddressByText> {
    val binding = ItemSearchMyAddressBinding.inflate(parent.inflate, parent, false)
    return SearchAddressVH(binding) {
      onActionListener?.onAction(it)
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder<UIAddressByText>, position: Int) {
    // The position must be below list.size, which getItemCount guarantees.
    val address = list[position]
    holder.bind(address)
  }

  override fun getItemCount() = list.size


}
