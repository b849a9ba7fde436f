/*
 * Builds the navigation action that takes a selected order from the order history screen to its
 * details screen. The companion factory returns the action as NavDirections. The navigation
 * component then reads actionId and the arguments Bundle, which holds the order under the key
 * "order".
 */
package uz.unical.umid.extra.ui.order_history

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.extra.R

class OrderHistoryScreenDirections private constructor() {
    private data class ActionOrderHistoryScreenToOrderHistoryDetailsScreen(
        val order: UIOrder
    ) : NavDirections {
        override val actionId: Int = R.id.action_orderHistoryScreen_to_orderHistoryDetailsScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read. UIOrder's class never changes,
                // so the same branch is taken every time, and Parcelable wins when both interfaces
                // are implemented.
                if (Parcelable::class.java.isAssignableFrom(UIOrder::class.java)) {
                    result.putParcelable("order", this.order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UIOrder::class.java)) {
                    result.putSerializable("order", this.order as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        UIOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionOrderHistoryScreenToOrderHistoryDetailsScreen(
            order: UIOrder
        ) : NavDirections = ActionOrderHistoryScreenToOrderHistoryDetailsScreen(
            order
        )
    }
}
