/*
 * A latitude and longitude pair that kotlinx.serialization can encode and decode.
 */
package uz.unical.umid.network.data.extra.setting.test

import kotlinx.serialization.Serializable

@Serializable
data class Center(
    val latitude: Double,
    val longitude: Double
)
