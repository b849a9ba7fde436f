/*
 * A selectable rate reason with a DiffUtil callback that matches list rows by id and treats a row
 * as changed when any field, including isSelected, differs.
 */
package uz.unical.umid.main.data.models

import androidx.recyclerview.widget.DiffUtil

data class UIRateReason(val id: String, val name: String?, val isSelected: Boolean = false) {
    companion object {
        object Comparator : DiffUtil.ItemCallback<UIRateReason>() {
            override fun areItemsTheSame(
                oldItem: UIRateReason,
                newItem: UIRateReason
            ): Boolean = oldItem.id == newItem.id

            /**
             * Data-class equality includes isSelected, so toggling a selection marks the row as
             * changed.
             */
            override fun areContentsTheSame(
                oldItem: UIRateReason,
                newItem: UIRateReason
            ): Boolean = oldItem == newItem

        }
    }
}
