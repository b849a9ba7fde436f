/*
 * Fills one address search result with its formatted distance, name and description. The
 * description line is hidden when that text is null or blank, and no click handling is set here.
 */
package uz.unical.umid.main.ui.main.adapters.vh

import androidx.core.view.isVisible
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.utils.ktx.distanceFormat
import uz.unical.umid.main.databinding.ItemSearchAddressBinding

class SearchAddressVH(
    private val binding: ItemSearchAddressBinding
) : BaseViewHolder<UIAddressByText>(binding.root) {
    override fun bind(item: UIAddressByText) {
        super.bind(item)
        binding.distanceTv.text = item.distance.distanceFormat()
        binding.titleTv.text = item.name
        binding.subtitleTv.text = item.description
        binding.subtitleTv.isVisible = !item.description.isNullOrBlank()
    }
}
