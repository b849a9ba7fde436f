/*
 * Holds one settings record as an immutable value that kotlinx.serialization decodes by matching
 * each property to the key of the same name, such as _id, with center decoded through Center's own
 * serializer.
 */
package uz.unical.umid.network.data.extra.setting.test

import kotlinx.serialization.Serializable

/**
 * No property has a default value or a nullable type, so decoding fails unless every key is
 * present with a non-null value.
 */
@Serializable
data class Data(
    val _id: String,
    val allowDriverRegister: Boolean,
    val appLogo: String,
    val appTitle: String,
    val appVersion: Int,
    val backendVersion: Int,
    val blockCompetitorInstalls: Boolean,
    val center: Center,
    val createdAt: String,
    val currency: String,
    val driverCanCompleteOrderDistance: Int,
    val driverMaxActiveOrders: Int,
    val driverNegativeBalance: Boolean,
    val driverUniqueDevice: Boolean,
    val incrementalId: Int,
    val languages: List<String>,
    val mapType: String,
    val orderNoDriverCancelTime: Int,
    val orderNoDriverTime: Int,
    val outerCityPrice: Boolean,
    val pbxApiKey: String,
    val pbxDomain: String,
    val pendingRadius: Int,
    val phoneOnOrders: Boolean,
    val phonePrefix: String,
    val requireDriverCarPhoto: Boolean,
    val requireDriverLicensePhoto: Boolean,
    val roundPrice: Int,
    val searchingRadius: Int,
    val updatedAt: String,
    val updatedBy: String
)
