/*
 * Shows each additional feature of an order as one text row in a RecyclerView. ListAdapter diffs
 * each submitted list with the comparator taken from UIAdditionalFeature. onCreateViewHolder
 * inflates one item binding per row, and onBindViewHolder passes the item at that position to its
 * holder, which shows only the feature's name.
 */
package uz.unical.umid.extra.ui.orderhistorydetails.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemRvOrderFeatureBinding

class RvOrderFeaturesAdapter :
    ListAdapter<UIAdditionalFeature, RvOrderFeaturesAdapter.OrderFeatureVh>(UIAdditionalFeature.Companion.Comparator) {

    inner class OrderFeatureVh(
        private val itemBinding: ItemRvOrderFeatureBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The binding's root view takes the text directly, so the row has no child views to fill.
         */
        fun onBind(item: UIAdditionalFeature) = with(itemBinding) {
            root.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderFeatureVh {
        val binding = ItemRvOrderFeatureBinding.inflate(
            parent.inflate, parent, false
        )
        return OrderFeatureVh(binding)
    }

    override fun onBindViewHolder(holder: OrderFeatureVh, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }
}
