/*
 * Draws one theme row the same way: the string-resource title, a checker tint chosen by
 * isSelected, and a tap that hands the bound ThemeItem to onSelect.
 */
package uz.unical.umid.extra.ui.settings.adapters.vh

import android.content.res.ColorStateList
import uz.unical.umid.core.R
import uz.unical.umid.core.data.ThemeItem
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.extra.databinding.ItemThemeBinding

class ThemeItemVH(
    private val itemBinding: ItemThemeBinding,
    val onSelect: (ThemeItem) -> Unit
) : BaseViewHolder<ThemeItem>(itemBinding.root) {

    override fun bind(item: ThemeItem) {
        super.bind(item)
        itemBinding.title.text = context.getString(item.title)

        // Both branches write imageTintList, so an unselected row that reuses a selected row's
        // view loses the primary tint.
        if (item.isSelected) {
            itemBinding.checker.imageTintList = ColorStateList.valueOf(context.getColor(Config.primaryColor))
        } else {
            itemBinding.checker.imageTintList = ColorStateList.valueOf(context.getColor(R.color.unchecked_color))
        }
        // Setting the listener on every bind replaces the one that captured the holder's earlier
        // item.
        itemBinding.root.setSafeOnClickListener {
            onSelect(item)
        }
    }

}
