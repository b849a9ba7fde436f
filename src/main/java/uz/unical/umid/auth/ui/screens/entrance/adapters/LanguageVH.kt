/*
 * Binds one language row: it shows the item's title string and flag image, and passes the item to
 * onClick when the card is tapped.
 */
package uz.unical.umid.auth.ui.screens.entrance.adapters

import uz.unical.umid.auth.databinding.ItemLangBinding
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.setSafeOnClickListener

class LanguageVH(
	private val binding: ItemLangBinding,
	private val onClick: (LanguageItem) -> Unit
) : BaseViewHolder<LanguageItem>(binding.root) {
	override fun bind(item: LanguageItem) {
		super.bind(item)
		with(binding) {
			title.setText(context.getString(item.title))
			icon.setImageResource(item.flag)
			// The click listener is set again on each bind, so a recycled row reports the item it
			// shows now.
			itemCard.setSafeOnClickListener {
				onClick.invoke(item)
			}
		}
	}
}
