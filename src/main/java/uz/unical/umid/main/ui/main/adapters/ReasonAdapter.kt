/*
 * Has the same shape as the rate reason list, but for UIReason items shown by ReasonVH;
 * getCancelReasonsIds collects the ids of the selected reasons.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.data.models.UIReason
import uz.unical.umid.main.databinding.ItemReasonBinding
import uz.unical.umid.main.ui.main.adapters.vh.ReasonVH

class ReasonAdapter : ListAdapter<UIReason, BaseViewHolder<UIReason>>(UIReason.Companion.Comparator) {

    var onItemClicked: OnActionListener<UIReason>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIReason> {
        val binding = ItemReasonBinding.inflate(parent.inflate, parent, false)
        // onItemClicked is read when the row is tapped, not when the holder is made, so a listener
        // assigned later still works, and a null listener drops the tap.
        val itemClick: (UIReason) -> Unit = {
            onItemClicked?.onAction(it)
        }
        return ReasonVH(binding, itemClick)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UIReason>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun getCancelReasonsIds(): List<String> {
        val list = arrayListOf<String>()
        // Walks every position of the current list, so for reasons a, b and c with only b and c
        // selected the result is [b.id, c.id]; an empty list gives an empty result.
        for (i in 0..<itemCount) {
            if (getItem(i).isSelected) {
                list.add(getItem(i).id)
            }
        }
        return list
    }
}
