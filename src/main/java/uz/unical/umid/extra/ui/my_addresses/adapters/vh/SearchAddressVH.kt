/*
 * Binds an address search result into a row with its name, formatted distance and optional
 * description, and passes the bound item to onAddressClick on tap.
 */
package uz.unical.umid.extra.ui.my_addresses.adapters.vh

import androidx.core.view.isVisible
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.utils.ktx.distanceFormat
import uz.unical.umid.extra.databinding.ItemSearchMyAddressBinding

class SearchAddressVH(
    private val binding: ItemSearchMyAddressBinding,
    val onAddressClick: (UIAddressByText) -> Unit
) : BaseViewHolder<UIAddressByText>(binding.root) {
    override fun bind(item: UIAddressByText) {
        super.bind(item)
        binding.titleTv.text = item.name
        binding.distanceTv.text = item.distance.distanceFormat()
        binding.subtitleTv.text = item.description
        // A null or blank description hides the subtitle row entirely.
        binding.subtitleTv.isVisible = !item.description.isNullOrBlank()
        binding.root.setSafeOnClickListener { onAddressClick(item) }
    }
}
