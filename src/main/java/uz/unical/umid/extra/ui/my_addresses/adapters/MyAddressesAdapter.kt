/*
 * Shows a paged list of saved addresses. Rows are matched by id, and their contents are compared
 * with full equality. Each row reports taps to one of two optional listeners that the caller sets
 * on the adapter.
 */
package uz.unical.umid.extra.ui.my_addresses.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.data.model.main.UIAddress
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemAddressBinding
import uz.unical.umid.extra.ui.my_addresses.adapters.vh.MyAddressVH

class MyAddressesAdapter :
  PagingDataAdapter<UIAddress, BaseViewHolder<UIAddress>>(object : DiffUtil.ItemCallback<UIAddress>() {
    override fun areItemsTheSame(oldItem: UIAddress, newItem: UIAddress): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UIAddress, newItem: UIAddress): Boolean {
      return oldItem == newItem
    }
  }) {

  // Both listeners are looked up when a tap happens, not when the row is created. Setting them
  // after the rows exist still works, and a null listener makes that tap do nothing.
  var onAddClicked: OnActionListener<Unit>? = null
  var onAddressClicked: OnActionListener<UIAddress>? = null


  override fun onBindViewHolder(holder: BaseViewHolder<UIAddress>, position: Int) {
    getItem(position)?.let {
      // The flag is true only for the final row; with 5 items it holds at position 4. Positions
      // whose item is null are left unbound.
      holder.bind(it, itemCount - 1 == position)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder<UIAddress> {
    val binding =
      ItemAddressBinding.inflate(parent.inflate, parent, false)
    return MyAddressVH(binding, onAddClick = {
      onAddClicked?.onAction(Unit)
    }) {
      onAddressClicked?.onAction(it)
    }
  }

}
