/*
 * Holds one tariff decoded from a JSON response by kotlinx.serialization, with pricing, waiting,
 * conditioner, driver and image fields plus a nested list of additional features.
 */
package uz.unical.umid.network.data.main.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key _id fills id, the only non-nullable property, so a null there fails decoding while
 * every other field accepts null.
 */
@Serializable
class ResponseTariff(
    @SerialName("_id")
    val id: String,
    val name: String?,
    val description: String?,
    val starterPrice: Double?,
    val freeStarterKm: Double?,
    val freeWaitingTime: Double?,
    val waitingPrice: Double?,
    val perKmPrice: Double?,
    val conditioner: Boolean?,
    val conditionerPrice: Double?,
    val state: String?,
    val driversCount: Int?,
    val driverAvgComeTime: Double?,
    val price: Double?,
    val mainImage: String?,
    val nightMainImage: String?,
    val mapImage: String?,
    val additionalFeatures: List<ResponseAdditionalFeature>?,
    val additionalFeaturesPrice: Double?
)
