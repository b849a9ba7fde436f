/*
 * Serializable request body that creates an order from a tariff id and a tariff id list, a source
 * and destination locations, option flags, an optional someone name, phone number and comment, and
 * feature ids.
 */
package uz.unical.umid.network.data.main.order.request

import kotlinx.serialization.Serializable

@Serializable
class RequestOrderCreate(
    val tariffId: String,
    val tariffIds: List<String>,
    val sourceLocation: NetworkLocation,
    val destinationLocations: List<NetworkLocation>,
    val airConditioner: Boolean,
    val isForSomeone: Boolean,
    val someoneName: String?,
    val someonePhoneNumber: String?,
    val comment: String?,
    val additionalFeatureIds: List<String>?,
    val useBalance: Boolean
)
