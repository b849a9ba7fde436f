/*
 * String constants used as keys, plus one data store name; readers and writers must share these
 * exact values.
 */
package uz.unical.umid.datastore.utils

object DataStoreKeys {
    const val DATA_STORE = "uz.unical.umid.datastore.utils"

    const val IS_ENTRANCED = "is_entranced"
    const val PIN_HEIGHT = "pin_height"

    const val ID = "id"
    const val CURRENCY = "currency"
    const val IS_FIRST_ENTER = "is_first_enter"
    const val BALANCE = "balance"
    const val TOKEN = "token"
    const val SOCIAL_NAME = "social_name"
    /**
     * The values of PHONE and EMAIL differ from their names, so any lookup by key uses the value,
     * such as "social_link" for EMAIL.
     */
    const val PHONE = "social_phone"
    const val EMAIL = "social_link"
    const val newMessage = "newMessage"
    const val updatedOrder = "updatedOrder"
    const val driverLocation = "driverLocation"
    const val nearestCars = "nearestCars"
    const val changedDuration = "changedDuration"
    const val orderReached = "orderReached"
}
