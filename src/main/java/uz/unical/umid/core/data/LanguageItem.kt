/*
 * Models a selectable language entry and maps a language code to one of Config.SUPPORTED_LANG,
 * while Comparator lets DiffUtil match entries by code and redraw them when any field changes.
 */
package uz.unical.umid.core.data

import androidx.recyclerview.widget.DiffUtil
import uz.unical.umid.core.utils.Config

data class LanguageItem(val flag: Int, val title: Int, val langCode: String, var isSelected : Boolean = false) {
    companion object {
        /**
         * A code with no match falls back to the first supported entry rather than returning null.
         */
        fun String.language(): LanguageItem =
            Config.SUPPORTED_LANG.firstOrNull { it.langCode == this } ?: Config.SUPPORTED_LANG[0]

        object Comparator : DiffUtil.ItemCallback<LanguageItem>() {
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
                return oldItem.langCode == newItem.langCode
            }

            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
                return oldItem == newItem
            }

        }
    }
}
