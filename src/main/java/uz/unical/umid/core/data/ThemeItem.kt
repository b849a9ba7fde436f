/*
 * Models a selectable theme option whose Comparator lets DiffUtil identify entries by their
 * ThemeType.
 */
package uz.unical.umid.core.data

import androidx.recyclerview.widget.DiffUtil
import uz.unical.umid.core.data.enums.ThemeType

data class ThemeItem(val title: Int, val type: ThemeType, var isSelected : Boolean = false) {
 companion object {
  object Comparator : DiffUtil.ItemCallback<ThemeItem>() {
   override fun areItemsTheSame(oldItem: ThemeItem, newItem: ThemeItem): Boolean {
    return oldItem.type == newItem.type
   }

   /**
    * Data-class equality includes the mutable isSelected flag, so a change in selection alone
    * counts as a content change.
    */
   override fun areContentsTheSame(oldItem: ThemeItem, newItem: ThemeItem): Boolean {
    return oldItem == newItem
   }
  }
 }
}
