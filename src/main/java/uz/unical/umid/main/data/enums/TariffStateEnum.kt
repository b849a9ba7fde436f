/*
 * Pairs tariff status strings with string resource ids for their display titles.
 */
package uz.unical.umid.main.data.enums

import uz.unical.umid.core.R

enum class TariffStateEnum(val value: String, val title: Int) {
    ACTIVE("active", R.string.active),
    INACTIVE("inactive", R.string.inactive);

    companion object {
        // Falls back to INACTIVE when no entry matches
        val String.tariffState: TariffStateEnum
            get() {
                // The match is exact and case-sensitive, so "Active" yields INACTIVE.
                values().forEach {
                    if (it.value==this)
                        return it
                }
                return INACTIVE
            }
    }
}
