/*
 * Serializable response pairing nullable home and work addresses with a paged list of further
 * addresses.
 */
package uz.unical.umid.network.data.extra.address.response

import kotlinx.serialization.Serializable
import uz.unical.umid.core.data.networking.base.PagingResponse

@Serializable
class ResponseAddressPaging(
    val home: NetworkAddress?,
    val work: NetworkAddress?,
    val data: PagingResponse<NetworkAddress>,
)
