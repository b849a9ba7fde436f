/*
 * Holds one order as decoded from server JSON by kotlinx.serialization, with nested classes for
 * the card, tariff, driver, user and named brand or model entries it refers to. Locations reuse
 * the request-side location type.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import uz.unical.umid.network.data.main.order.request.NetworkLocationWithAddress

/**
 * JSON keys "_id", "is_active" and "durationLeft" map to id, isActive and driverDuration. A
 * missing card decodes as null, and missing isActive, airConditioner or isForSomeone decode as
 * false.
 */
@Serializable
class ResponseOrder(
    @SerialName("_id")
    val id: String,
    val paymentType: String,
    val card: Card? = null,
    val sourceLocation: NetworkLocationWithAddress,
    val destinationLocations: List<NetworkLocationWithAddress>,
    val price: Double,
    @SerialName("is_active")
    val isActive: Boolean = false,
    val airConditioner: Boolean = false,
    val state: String,
    val isForSomeone: Boolean = false,
    val someoneName: String?,
    val someonePhoneNumber: String?,
    val driver: Driver?,
    val tariff: RequestTariff?,
    val user: User,
    val entrance: String?,
    val comment: String?,
    val driverDistance: Double?,
    @SerialName("durationLeft")
    val driverDuration: Double?,
    val searchingDriversAt: String?,
    val driverAcceptedAt: String?,
    val driverArrivedAt: String?,
    val inProcessAt: String?,
    val waitingAt: String?,
    val initialWaitingTime: Int?,
    val waitingTime: Int?,
    val additionalFeatures: List<ResponseAdditionalFeature>?,
    val useBalance: Boolean?
) {

    /**
     * Used for the driver's brand and model. Both fields are nullable.
     */
    @Serializable
    class BaseModel(
        @SerialName("_id")
        val id: String?,
        val name: String?
    )

    /**
     * The id and number are both required.
     */
    @Serializable
    class Card(
        @SerialName("_id")
        val id: String,
        val number: String,
    )

    /**
     * Only id is required.
     */
    @Serializable
    class RequestTariff(
        @SerialName("_id")
        val id: String,
        val name: String?,
        val mapImage: String?,
        val freeWaitingTime: Int?,
        val waitingPrice: Double?,
    )

    /**
     * Only id and firstName are required.
     */
    @Serializable
    class Driver(
        @SerialName("_id")
        val id: String,
        val firstName: String,
        val lastName: String?,
        val middleName: String?,
        val phoneNumber: String?,
        val image: String?,
        val color: String?,
        val number: String?,
        val brand: BaseModel?,
        val model: BaseModel?
    )

    /**
     * Has no "_id" key. A missing firstName takes its default.
     */
    @Serializable
    class User(
        val phoneNumber: String,
        val firstName: String = "",
        val lastName: String?
    )

}
