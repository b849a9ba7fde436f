/*
 * Shows a list of ThemeItem rows in a single layout. Submitted lists are diffed with ThemeItem's
 * Comparator, and each row click is passed on to onSettingItemClicked.
 */
package uz.unical.umid.extra.ui.settings.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import uz.unical.umid.core.data.ThemeItem
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemThemeBinding
import uz.unical.umid.extra.ui.settings.adapters.vh.ThemeItemVH

class ThemePickAdapter :
    ListAdapter<ThemeItem, BaseViewHolder<ThemeItem>>(ThemeItem.Companion.Comparator) {

    var onSettingItemClicked: OnActionListener<ThemeItem>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ThemeItem> {
        val binding = ItemThemeBinding.inflate(parent.inflate, parent, false)
        // The listener is read at click time, so it can be set or replaced after rows already
        // exist. While it is null, clicks are ignored.
        return ThemeItemVH(binding) {
            onSettingItemClicked?.onAction(it)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ThemeItem>, position: Int) {
        holder.bind(getItem(position))
    }

}
