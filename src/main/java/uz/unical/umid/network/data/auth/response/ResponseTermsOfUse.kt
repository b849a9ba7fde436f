/*
 * Holds the user terms-of-use text decoded from a serialized response; the text may be null.
 */
package uz.unical.umid.network.data.auth.response

import kotlinx.serialization.Serializable

@Serializable
class ResponseTermsOfUse(
    val userTermsOfUse: String?
)
