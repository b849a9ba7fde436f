/*
 * Decoded settings response with one language string and Boolean flags, none nullable, so any
 * missing field fails decoding.
 */
package uz.unical.umid.network.data.extra.setting.response

import kotlinx.serialization.Serializable

/**
 * Only showToDriver and onMap are var, so they alone can change after decoding.
 */
@Serializable
class NetworkPreference(
val displayTraffice:Boolean,
val language:String,
val dontCallMe:Boolean,
val priceDrops:Boolean,
val stock:Boolean,
val newFeatures:Boolean,
val recommendedRides:Boolean,
val partnerPrograms:Boolean,
var showToDriver:Boolean,
var onMap:Boolean
)
