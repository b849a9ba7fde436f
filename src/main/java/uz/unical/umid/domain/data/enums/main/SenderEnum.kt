/*
 * Message sender roles with string values and a lookup from text.
 */
package uz.unical.umid.domain.data.enums.main

import androidx.annotation.StringRes
import uz.unical.umid.core.R

/**
 * title is a plain constructor parameter, not a property, so no entry keeps its resource id after
 * construction.
 */
enum class SenderEnum(val value: String, @StringRes title: Int) {
    DRIVER("driver", R.string.driver),
    EMPLOYEE("employee", R.string.admin),
    USER("user", R.string.user);

    companion object {
        /**
         * Exact match on value; any other text gives USER.
         */
        val String.senderEnum: SenderEnum
            get() {
                values().forEach {
                    if (it.value == this) {
                        return it
                    }
                }
                return USER
            }
    }
}
