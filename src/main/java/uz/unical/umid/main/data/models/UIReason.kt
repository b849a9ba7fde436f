/*
 * A selectable reason with a type, a list of rates and an image, plus a DiffUtil callback that
 * matches rows by id and compares contents by full equality.
 */
package uz.unical.umid.main.data.models

import androidx.recyclerview.widget.DiffUtil

data class UIReason(
    val id: String,
    val name: String?,
    val type: String?,
    val rates: List<Int>?,
    val image: String?,
    val isSelected: Boolean = false
) {
    companion object {
        object Comparator : DiffUtil.ItemCallback<UIReason>() {
            override fun areItemsTheSame(
                oldItem: UIReason,
                newItem: UIReason
            ): Boolean = oldItem.id == newItem.id

            /**
             * Equality compares rates element by element, so a rebuilt list with the same values
             * counts as unchanged.
             */
            override fun areContentsTheSame(
                oldItem: UIReason,
                newItem: UIReason
            ): Boolean = oldItem == newItem

        }
    }
}
