/*
 * Draws one language row: the title comes from the item's string resource, the checker icon is
 * tinted with the primary colour when the item is selected and with the unchecked colour
 * otherwise, and a tap passes the item to onSelect.
 */
package uz.unical.umid.extra.ui.settings.adapters.vh

import android.content.res.ColorStateList
import uz.unical.umid.core.R
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.extra.databinding.ItemLanguageBinding

class LanguageItemVH(
    private val itemBinding: ItemLanguageBinding,
    val onSelect: (LanguageItem) -> Unit
) : BaseViewHolder<LanguageItem>(itemBinding.root) {

    override fun bind(item: LanguageItem) {
        super.bind(item)
        itemBinding.title.text = context.getString(item.title)

        // Each branch sets the tint, so a recycled holder never keeps the colour of the row it
        // showed before.
        if (item.isSelected) {
            itemBinding.checker.imageTintList = ColorStateList.valueOf(context.getColor(Config.primaryColor))
        } else {
            itemBinding.checker.imageTintList = ColorStateList.valueOf(context.getColor(R.color.unchecked_color))
        }

        // The listener is set again on each bind, so it always passes the item now bound.
        itemBinding.root.setSafeOnClickListener {
            onSelect(item)
        }
    }

}
