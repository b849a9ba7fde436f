/*
 * Binds one reason to a row with a title and a round ticker: a selected reason gets the done icon
 * on the eucalyptus background, any other an empty ticker on grey. A tap hands the item to onClick
 * and leaves isSelected as it is.
 */
package uz.unical.umid.main.ui.main.adapters.vh

import androidx.core.content.ContextCompat
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.main.data.models.UIReason
import uz.unical.umid.main.databinding.ItemReasonBinding

class ReasonVH(
    private val binding: ItemReasonBinding,
    private val onClick: (UIReason) -> Unit
) : BaseViewHolder<UIReason>(binding.root) {
    override fun bind(item: UIReason) {
        super.bind(item)
        binding.title.text = item.name
        if (item.isSelected) {
            binding.ticker.setImageResource(R.drawable.ic_done_setting)
            binding.ticker.background =
                ContextCompat.getDrawable(context, R.drawable.eucalyptus_round_back)
        } else {
            // Clearing the image with 0 keeps a reused row from showing a tick left over from its
            // previous item.
            binding.ticker.setImageResource(0)
            binding.ticker.background =
                ContextCompat.getDrawable(context, R.drawable.grey_round_back)
        }
        binding.root.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
