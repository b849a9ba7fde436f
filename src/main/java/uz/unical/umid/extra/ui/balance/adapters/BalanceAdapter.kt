/*
 * Shows paged transactions, with the amount's text and colour and an icon chosen by transaction
 * type. Paging feeds items in, and the Transaction comparator decides which items changed. Bonuses
 * show in green with a rising icon and penalties in red with a falling icon. Any other type shows
 * the plain amount in the layout's original colour.
 */
package uz.unical.umid.extra.ui.balance.adapters

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.data.enums.extra.balance.EnumTransactionType
import uz.unical.umid.domain.data.model.extra.balance.Transaction
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.extra.databinding.ItemTransactionBinding

class BalanceAdapter :
    PagingDataAdapter<Transaction, BaseViewHolder<Transaction>>(Transaction.Companion.Comparator) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<Transaction> {
        val binding = ItemTransactionBinding.inflate(parent.inflate, parent, false)
        return TransactionVH(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<Transaction>,
        position: Int,
    ) {
        // Paging can hand back null for items that are not loaded yet; those positions are not
        // bound at all.
        getItem(position)?.let { holder.bind(it) }

    }

    inner class TransactionVH(private val binding: ItemTransactionBinding) :
        BaseViewHolder<Transaction>(binding.root) {

        /**
         * This is read once, when the holder is created and before any bind has recoloured the
         * text. The fallback branch can then undo green or red left behind by a recycled holder.
         */
        private val defaultAmountColors: ColorStateList = binding.amount.textColors

        override fun bind(item: Transaction) {
            binding.run {
                super.bind(item)
                when (item.type) {
                    EnumTransactionType.USER_BONUS -> {
                        // For a bonus with a null amount, null is passed into the money_sum
                        // template.
                        amount.text = context.getString(R.string.money_sum,
                            item.amount?.moneyFormat(Config.CURRENCY))
                        amount.setTextColor(ColorStateList.valueOf(context.getColor(R.color.green)))
                        icon.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_round_trending_up_24))
                        icon.imageTintList =
                            ColorStateList.valueOf(context.getColor(R.color.green))
                    }

                    EnumTransactionType.USER_PENALTY -> {
                        // A penalty is shown as a negative value, and a null amount counts as
                        // zero. For example, an amount of 5000.0 is formatted as -5000.0.
                        amount.text =
                            context.getString(R.string.money_sum,
                                ((item.amount ?: .0) * -1.0).moneyFormat(Config.CURRENCY))
                        amount.setTextColor(ColorStateList.valueOf(context.getColor(R.color.red)))
                        icon.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_round_trending_down_24))
                        icon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.red))
                    }

                    else -> {
                        // Unlike the two typed branches, this one skips the money_sum template,
                        // and the icon is cleared.
                        amount.text = item.amount?.moneyFormat(Config.CURRENCY)
                        amount.setTextColor(defaultAmountColors)
                        icon.setImageDrawable(null)
                    }
                }
            }
        }
    }
}
