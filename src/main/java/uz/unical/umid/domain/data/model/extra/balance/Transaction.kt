/*
 * Pairs a transaction type with an amount, and supplies a DiffUtil callback so lists of
 * transactions can be diffed.
 */
package uz.unical.umid.domain.data.model.extra.balance

import androidx.recyclerview.widget.DiffUtil
import uz.unical.umid.domain.data.enums.extra.balance.EnumTransactionType

data class Transaction(
    val type: EnumTransactionType?,
    val amount: Double?,
) {
    companion object {
        /**
         * Item identity uses full data-class equality over type and amount, so changing either one
         * makes DiffUtil treat it as a different item rather than an update.
         */
        object Comparator : DiffUtil.ItemCallback<Transaction>() {
            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean = oldItem.amount == newItem.amount
        }
    }
}
