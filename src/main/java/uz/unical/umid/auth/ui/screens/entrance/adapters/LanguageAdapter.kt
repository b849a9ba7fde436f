/*
 * Shows the language choices in a RecyclerView list. Submitted lists are diffed by language code,
 * each row is a LanguageVH, and a tap on a row is passed to the optional onClickedLanguage
 * listener.
 */
package uz.unical.umid.auth.ui.screens.entrance.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import uz.unical.umid.auth.databinding.ItemLangBinding
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.utils.ktx.inflate

class LanguageAdapter : ListAdapter<LanguageItem, BaseViewHolder<LanguageItem>>(
	object : DiffUtil.ItemCallback<LanguageItem>() {
		/**
		 * Rows with the same langCode count as one item, so a changed title or flag rebinds that
		 * row rather than removing and re-inserting it.
		 */
		override fun areItemsTheSame(
			oldItem: LanguageItem, newItem: LanguageItem
		) = oldItem.langCode == newItem.langCode

		override fun areContentsTheSame(
			oldItem: LanguageItem, newItem: LanguageItem
		) = oldItem == newItem
	}
) {
	
	var onClickedLanguage: OnActionListener<LanguageItem>? = null
	
	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int
	): BaseViewHolder<LanguageItem> = LanguageVH(
		ItemLangBinding.inflate(parent.inflate, parent, false)
	) {
		// The listener is read at tap time, so it can be set after holders exist; while it is
		// null, taps do nothing.
		onClickedLanguage?.onAction(it)
	}
	
	override fun onBindViewHolder(holder: BaseViewHolder<LanguageItem>, position: Int) {
		holder.bind(getItem(position))
	}
}
