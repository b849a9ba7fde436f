/*
 * Shows one saved payment card as a list row: bind writes the card's number and expiry date, tints
 * the checker icon by whether the card is the main one, and hands the card to onSelect when the
 * row is tapped.
 */
package uz.unical.umid.main.ui.main.adapters.vh

import android.content.res.ColorStateList
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.main.databinding.ItemCardBinding

class CardVH(
    private val binding: ItemCardBinding,
    val onSelect: (UICard) -> Unit,
) : BaseViewHolder<UICard>(binding.root) {
    override fun bind(item: UICard) {
        super.bind(item)
        // Both branches set the tint, so a recycled row never keeps the colour of the card it
        // showed before.
        if (item.isMain) binding.checker.imageTintList =
            ColorStateList.valueOf(context.getColor(Config.primaryColor))
        else binding.checker.imageTintList =
            ColorStateList.valueOf(context.getColor(R.color.unchecked_color))
        binding.cardName.text = item.number
        binding.cardDate.text = item.expireDate
        binding.root.setSafeOnClickListener {
            onSelect(item)
        }
    }
}
