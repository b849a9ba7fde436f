/*
 * Serializable request body carrying one non-nullable onMap flag.
 */
package uz.unical.umid.network.data.extra.setting.request

import kotlinx.serialization.Serializable

@Serializable
class RequestOnMap(
    val onMap:Boolean
)
