/*
 * Lists order lifecycle states, each with a string value and a title resource, and converts text
 * to a state. Values mix styles, for example "select_location" beside "searchingDrivers". Some
 * values also differ from the entry names: CAR_ACCEPTED uses "driverAccepted" and IN_PROGRESS uses
 * "inProcess".
 */
package uz.unical.umid.domain.data.enums.main

import androidx.annotation.StringRes
import uz.unical.umid.core.R

enum class OrderState(val value: String, @StringRes val title: Int) {
    INITIAL("initial",R.string.initial),
    SELECT_LOCATION("select_location", R.string.select_location),
    ORDER_OPTIONS("order_options", R.string.order_options),
    CREATED("created", R.string.created),
    SEARCHING_DRIVERS("searchingDrivers", R.string.searching_drivers),
    NO_DRIVERS("noDrivers", R.string.no_drivers),
    CAR_ACCEPTED("driverAccepted", R.string.driver_accepted),
    CAR_ARRIVED("driverArrived", R.string.driver_arrived),
    IN_PROGRESS("inProcess", R.string.in_process),
    WAITING("waiting", R.string.waiting),
    COMPLETED("completed", R.string.completed_order_state),
    CANCELLED("cancelled",R.string.cancelled);


    companion object {
        /**
         * Scans entries in declaration order for an exact value match. "driverArrived" gives
         * CAR_ARRIVED, while unknown text gives INITIAL, so a result of INITIAL cannot tell a real
         * initial state from an unrecognised one.
         */
        val String.orderState: OrderState
            get() {
                values().forEach {
                    if (it.value == this) {
                        return it
                    }
                }
                return INITIAL
            }
    }
}
