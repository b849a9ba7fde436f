/*
 * Shows the names of additional order features, one per row, and the row's root view holds the
 * text itself. Rows are compared with the comparator defined on UIAdditionalFeature, so a new list
 * updates the rows that differ instead of redrawing all of them.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemRvOrderFeatureMainBinding

class RvMainOrderFeaturesAdapter : ListAdapter<UIAdditionalFeature, RvMainOrderFeaturesAdapter.OrderFeatureVh>(UIAdditionalFeature.Companion.Comparator) {

    inner class OrderFeatureVh(
        private val itemBinding: ItemRvOrderFeatureMainBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun onBind(item: UIAdditionalFeature) {
            // The name is the only field shown, so other feature fields do not change what the row
            // displays.
            itemBinding.root.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderFeatureVh {
        return OrderFeatureVh(
            ItemRvOrderFeatureMainBinding.inflate(
                parent.inflate,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderFeatureVh, position: Int) {
        holder.onBind(getItem(position))
    }
}
