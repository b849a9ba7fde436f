/*
 * Shows a list of LanguageItem rows, all built from one layout whatever viewType is. ListAdapter
 * diffs each submitted list using LanguageItem's Comparator, and row clicks go to a listener that
 * the screen assigns.
 */
package uz.unical.umid.extra.ui.settings.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemLanguageBinding
import uz.unical.umid.extra.ui.settings.adapters.vh.LanguageItemVH

class LanguagePickAdapter :
    ListAdapter<LanguageItem, BaseViewHolder<LanguageItem>>(LanguageItem.Companion.Comparator) {

    var onSettingItemClicked: OnActionListener<LanguageItem>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LanguageItem> {
        val binding = ItemLanguageBinding.inflate(parent.inflate, parent, false)
        // The lambda reads onSettingItemClicked when a click happens, not when the holder is made.
        // A listener set later therefore still applies, and a null one drops the click.
        return LanguageItemVH(binding) {
            onSettingItemClicked?.onAction(it)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LanguageItem>, position: Int) {
        holder.bind(getItem(position))
    }

}
