/*
 * Holds one order as the UI shows it, with payment, route, price, driver and car, tariff,
 * customer, stage times, waiting times and extra features in a single object. Being Serializable,
 * it can be written by Java serialization only if the nested location and feature values are
 * serializable too. The nested comparator lets RecyclerView diffing match rows by id and redraw
 * one when any field differs.
 */
package uz.unical.umid.domain.data.model.main

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

/**
 * The generated equals compares every constructor property, including the var ones and both lists
 * element by element.
 */
data class UIOrder(
    val id: String,
    val paymentType: String,
    val cardId: String?,
    val cardNumber: String?,
    var sourceLocation: UILocationWithAddress,
    var destinationLocations: List<UILocationWithAddress>,
    val price: Double,
    var isActive: Boolean,
    val airConditioner: Boolean,
    var state: String,

    val isForSomeone: Boolean,
    val someoneName: String?,
    val someonePhoneNumber: String?,


    val driverId: String?,
    val driverFirstName: String?,
    val driverLastName: String?,
    val driverMiddleName: String?,
    val driverPhoneNumber: String?,
    val driverImage: String?,
    val carColor: String?,
    val carNumber: String?,
    val brandId: String?,
    val brandName: String?,
    val modelId: String?,
    val modelName: String?,

    var tariffId: String?,
    var tariffName: String?,
    var tariffMapImage: String?,

    val userPhoneNumber: String,
    val userFirstName: String,
    val userLastName: String?,

    var time: Long,
    val entrance: String?,
    val comment: String?,

    val isSendMessage: Boolean,

    val driverDistance: Double?,
    val driverDuration: Double?,
    val searchingDriversAt: String? = null,
    val driverAcceptedAt: String? = null,
    val driverArrivedAt: String? = null,
    val inProcessAt: String? = null,
    val waitingAt: String? = null,

    val initialWaitingTime: Int?,
    val waitingTime: Int?,
    var tariffFreeWaitingTime: Int?,
    var tariffWaitingPrice: Double?,

    var additionalFeatures: List<UIAdditionalFeature>?,

    var useBalance: Boolean?


) : Serializable {

    companion object {
        object Comparator : DiffUtil.ItemCallback<UIOrder>() {
            /**
             * A row keeps its identity across updates. For example, an order whose state changes
             * keeps the same id, so it is rebound in place rather than removed and inserted.
             */
            override fun areItemsTheSame(oldItem: UIOrder, newItem: UIOrder): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UIOrder, newItem: UIOrder): Boolean {

                return oldItem == newItem
            }

        }
    }
}
