/*
 * Builds the navigation action from the main screen to the chat screen, packing order, driver and
 * admin-flag arguments into a Bundle under fixed keys.
 */
package uz.unical.umid.main.ui.main

import android.os.Bundle
import androidx.navigation.NavDirections
import uz.unical.umid.main.R

/**
 * Never instantiated; callers go through the companion factory instead.
 */
class MainScreenDirections private constructor() {
    private data class ActionMainScreenToChatScreen(
        val orderId: String? = null,
        val driverId: String? = null,
        val driverImg: String? = null,
        val toAdmin: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_mainScreen_to_chatScreen

        /**
         * A new Bundle is built on each read, null string fields are stored as null entries, and
         * toAdmin is false unless set.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("driverId", this.driverId)
                result.putString("driverImg", this.driverImg)
                result.putBoolean("toAdmin", this.toAdmin)
                return result
            }
    }

    companion object {
        /**
         * Exposes the private action only as NavDirections, which is all navigation needs.
         */
        fun actionMainScreenToChatScreen(
            orderId: String? = null,
            driverId: String? = null,
            driverImg: String? = null,
            toAdmin: Boolean = false,
        ): NavDirections = ActionMainScreenToChatScreen(orderId, driverId, driverImg, toAdmin)
    }
}
