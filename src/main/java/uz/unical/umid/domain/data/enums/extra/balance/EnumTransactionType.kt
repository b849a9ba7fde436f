/*
 * Ties transaction kinds to a string value and a string resource title.
 */
package uz.unical.umid.domain.data.enums.extra.balance

import androidx.annotation.StringRes
import uz.unical.umid.core.R

enum class EnumTransactionType(val value: String, @StringRes val title: Int) {
    USER_BONUS("userBonus", R.string.bonus),
    USER_PENALTY("userPenalty", R.string.fine);


    companion object {
        /**
         * Exact, case-sensitive match on value; null or unmatched text gives null, so "userbonus"
         * yields null rather than USER_BONUS.
         */
        val String?.transactionType: EnumTransactionType?
            get() {
                values().forEach {
                    if (it.value == this) {
                        return it
                    }
                }
                return null
            }
    }
}
