/*
 * Binds one saved address into a list row, choosing the title, icon and subtitle from the address
 * type and from whether the row is the last one. For WORK and HOME, a null latitude means the
 * place is not set yet, so the row shows an "add" prompt and hides the subtitle. For SIMPLE rows,
 * the last row becomes an add entry. A tap on the last row calls onAddClick, and a tap on any
 * other row passes the item to onAddressClick.
 */
package uz.unical.umid.extra.ui.my_addresses.adapters.vh

import android.content.res.ColorStateList
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.domain.data.model.main.UIAddress
import uz.unical.umid.extra.databinding.ItemAddressBinding

class MyAddressVH(
    private val binding: ItemAddressBinding,
    val onAddClick: () -> Unit,
    val onAddressClick: (UIAddress) -> Unit
) : BaseViewHolder<UIAddress>(binding.root) {

    /**
     * isLastItem drives both the SIMPLE styling and the click routing, so the adapter must pass
     * true only for the final row.
     */
    override fun bind(item: UIAddress, isLastItem: Boolean) {
        super.bind(item)
        when (item.type) {
            AddressType.WORK -> {
                // A WORK item with latitude null shows the add-work prompt; once coordinates
                // exist, it shows the other title and its address.
                binding.title.text = context.getString(
                    if (item.latitude == null) R.string.add_address_work else R.string.work_screen_add_address
                )
                binding.icon.setImageResource(R.drawable.ic_portfell_fill)
                binding.subtitle.text = item.address ?: ""
                // The subtitle depends only on latitude, so an address with coordinates but a null
                // address text shows as an empty visible line.
                binding.subtitle.isVisible = item.latitude != null
            }
            AddressType.HOME -> {
                binding.title.text =
                    context.getString(if (item.latitude == null) R.string.add_address_home else R.string.home)
                binding.icon.setImageResource(R.drawable.ic_home_fill)
                binding.subtitle.text = item.address ?: ""
                binding.subtitle.isVisible = item.latitude != null
            }
            AddressType.SIMPLE -> {
                // In the last SIMPLE row, the name and address are replaced by the add label, a
                // grey add icon and a hidden subtitle.
                binding.title.text = if (isLastItem) context.getString(R.string.add) else item.name
                binding.subtitle.text = item.address
                binding.subtitle.isVisible = !isLastItem && !item.address.isNullOrBlank()
                binding.icon.setImageResource(if (isLastItem) R.drawable.ic_add_grey else R.drawable.ic_bookmark)
                binding.icon.imageTintList =
                    ColorStateList.valueOf(context.getColor(if (isLastItem) R.color.grey_dark else R.color.blue))
            }

            else -> {}
        }
        // This routing applies to every type, so a last row of type HOME or WORK also calls
        // onAddClick.
        binding.root.setSafeOnClickListener {
            if (isLastItem) onAddClick()
            else onAddressClick(item)
        }
        // isInvisible keeps the divider's layout space, so the last row has the same height as the
        // others.
        binding.vLine.root.isInvisible = isLastItem
    }

}
