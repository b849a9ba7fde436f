/*
 * Shows optional features, each with a switch, and diffs updates by the feature comparator. A
 * switch change is written back onto the matching entry of the current list and then passed to
 * onSwitchClick, so getCheckedFeatures later reads the states the user set.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemFeatureBinding
import uz.unical.umid.main.ui.main.adapters.vh.AdditionalFeatureVH

class AdditionalFeatureAdapter :
    ListAdapter<UIAdditionalFeature, BaseViewHolder<UIAdditionalFeature>>(UIAdditionalFeature.Companion.Comparator) {

    var onSwitchClick: OnActionListener<UIAdditionalFeature>? = null

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): BaseViewHolder<UIAdditionalFeature> {
        val binding = ItemFeatureBinding.inflate(parent.inflate, parent, false)
        return AdditionalFeatureVH(binding) {
            // The entry is matched by id, so an unknown item changes nothing, but the listener is
            // still called.
            currentList.find { f -> f.id == it.id }?.isChecked = it.isChecked
            onSwitchClick?.onAction(it)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UIAdditionalFeature>, position: Int) {
        val item = getItem(position)
        // The second argument is true only for the final row.
        holder.bind(item, currentList.lastIndex == position)
    }

    fun getCheckedFeatures(): List<UIAdditionalFeature> {
        return currentList.filter { it.isChecked }
    }
}
