/*
 * Navigation entries with consecutive integer codes.
 */
package uz.unical.umid.domain.data.enums.main

enum class NavigationItemTypes(val code: Int) {
    PAYMENT(0),
    /**
     * Each code is the previous one plus one, giving PAYMENT 0 through ABOUT 6; inserting an entry
     * shifts every later code.
     */
    SAFETY(PAYMENT.code + 1),
    MY_ADDRESSES(SAFETY.code + 1),
    ORDER_HISTORY(MY_ADDRESSES.code + 1),
    SETTINGS(ORDER_HISTORY.code + 1),
    SUPPORT(SETTINGS.code + 1),
    ABOUT(SUPPORT.code + 1)
}
