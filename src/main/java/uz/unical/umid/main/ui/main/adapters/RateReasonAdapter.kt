/*
 * Lists rate reasons whose selection flag is kept in each UIRateReason item. It forwards taps from
 * each RateReasonVH to onItemClicked and collects the ids of the selected reasons.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.main.databinding.ItemReasonBinding
import uz.unical.umid.main.ui.main.adapters.vh.RateReasonVH

class RateReasonAdapter : ListAdapter<UIRateReason, BaseViewHolder<UIRateReason>>(UIRateReason.Companion.Comparator) {

    var onItemClicked: OnActionListener<UIRateReason>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIRateReason> {
        val binding = ItemReasonBinding.inflate(parent.inflate, parent, false)
        // The lambda reads onItemClicked at tap time, so a listener assigned after the holders
        // exist is still used; while it is null, taps are dropped.
        val itemClick: (UIRateReason) -> Unit = {
            onItemClicked?.onAction(it)
        }
        return RateReasonVH(binding, itemClick)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UIRateReason>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun getRateReasonsIds(): List<String> {
        // The ids keep list order, and the result is empty when nothing is selected.
        val selected = currentList.filter {
            it.isSelected
        }
        return selected.map {
            it.id
        }
    }
}
