/*
 * Builds the NavDirections for global navigation actions. Each companion method wraps one action
 * id in an ActionOnlyNavDirections, which carries only that id and an empty argument bundle. The
 * private constructor leaves the companion methods as the only entry points, and Navigator calls
 * one per Direction.
 */
package uz.unical.umid.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class UmidUserNavigationDirections private constructor() {
    companion object {
        /**
         * Returns a new instance on every call. The action id must exist in the graph held by the
         * NavController, or navigate throws IllegalArgumentException.
         */
        fun toMain(): NavDirections = ActionOnlyNavDirections(R.id.toMain)
        fun toAuth(): NavDirections = ActionOnlyNavDirections(R.id.toAuth)
        fun toPaymentMethod(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentMethod)
        fun toSafety(): NavDirections = ActionOnlyNavDirections(R.id.toSafety)
        fun toOrderHistory(): NavDirections = ActionOnlyNavDirections(R.id.toOrderHistory)
        fun toMyAddresses(): NavDirections = ActionOnlyNavDirections(R.id.toMyAddresses)
        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.toSettings)
        fun toSupport(): NavDirections = ActionOnlyNavDirections(R.id.toSupport)
        fun toAbout(): NavDirections = ActionOnlyNavDirections(R.id.toAbout)
        fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.toProfile)
        fun toBalance(): NavDirections = ActionOnlyNavDirections(R.id.toBalance)
        fun toMessages(): NavDirections = ActionOnlyNavDirections(R.id.toMessages)
        fun toNewsDetail(): NavDirections = ActionOnlyNavDirections(R.id.toNewsDetail)
    }
}
