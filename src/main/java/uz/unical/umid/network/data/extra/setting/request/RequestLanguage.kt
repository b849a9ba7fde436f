/*
 * Serializable request body carrying a language setting, which may be null.
 */
package uz.unical.umid.network.data.extra.setting.request

import kotlinx.serialization.Serializable

@Serializable
class RequestLanguage(
    val language:String?
)
