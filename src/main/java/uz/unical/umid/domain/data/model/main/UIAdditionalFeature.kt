/*
 * Holds an optional priced add-on that the user can tick, plus a DiffUtil comparator for updating
 * lists of them.
 */
package uz.unical.umid.domain.data.model.main

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

data class UIAdditionalFeature(
    val id: String,
    val name: String?,
    val price: Float?,
    var isChecked: Boolean = false,
    val tariffId: String? = null
) : Serializable {
    companion object {
        /**
         * Rows match by id alone, while their contents compare all five constructor fields, so a
         * changed isChecked rebinds the row.
         */
        object Comparator : DiffUtil.ItemCallback<UIAdditionalFeature>() {
            override fun areItemsTheSame(oldItem: UIAdditionalFeature, newItem: UIAdditionalFeature): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UIAdditionalFeature, newItem: UIAdditionalFeature): Boolean = oldItem == newItem
        }
    }
}
