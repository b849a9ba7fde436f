package uz.unical.umid.main.ui.main.adapters.vh

import androidx.core.view.isVisible
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.main.databinding.ItemFeatureBinding

/**
 * Row for one optional feature. The switch state is pushed into the item before the callback gets
 * it.
 */
class AdditionalFeatureVH(
    private val binding: ItemFeatureBinding,
    private val onSwitchClick: (UIAdditionalFeature) -> Unit
) : BaseViewHolder<UIAdditionalFeature>(binding.root) {
    override fun bind(item: UIAdditionalFeature, isLastItem: Boolean) {
        super.bind(item, isLastItem)
        binding.tvTitle.text = item.name
        // A null price shows an empty label rather than a formatted zero.
        binding.tvPrice.text = item.price?.toDouble()?.moneyFormat() ?: ""
        binding.vLine.root.isVisible = !isLastItem
        // The switch shows the item's state before the listener is set again, so neither the
        // row's previous listener nor this one reports that as a user's toggle; a recycled row
        // reports only its current item.
        binding.featureSwitch.setOnCheckedChangeListener(null)
        binding.featureSwitch.isChecked = item.isChecked
        binding.featureSwitch.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            onSwitchClick.invoke(item)
        }
        binding.root.setSafeOnClickListener {
            // Tapping the row toggles the switch, so it goes through the same checked listener.
            binding.featureSwitch.toggle()
        }
    }
}
