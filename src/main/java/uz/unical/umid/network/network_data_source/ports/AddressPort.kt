/*
 * Declares the address operations of the network layer: a paged listing, deletion by id, adding
 * and updating a NetworkAddress, searching by text, and looking up a name from coordinates.
 */
package uz.unical.umid.network.network_data_source.ports

import retrofit2.http.Body
import retrofit2.http.PUT

import uz.unical.umid.core.data.networking.base.BasePagingRequest
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.address.response.NetworkAddress
import uz.unical.umid.network.data.extra.address.response.ResponseAddressByText
import uz.unical.umid.network.data.extra.address.response.ResponseAddressPaging
import uz.unical.umid.network.data.extra.address.response.ResponseNameAddress

interface AddressPort {
    suspend fun getAddressesPagin(request: BasePagingRequest): BaseResponse<ResponseAddressPaging>

    suspend fun delete(id: String): BaseResponse<String>

    suspend fun addAddress(network: NetworkAddress): BaseResponse<NetworkAddress>

    @PUT("address")
    suspend fun updateAddress(@Body network: NetworkAddress): BaseResponse<NetworkAddress>

    suspend fun searchAddressByText(search: String): BaseResponse<List<ResponseAddressByText>>
    /**
     * Latitude and longitude are passed as separate doubles in that order, and the result is one
     * ResponseNameAddress, not a list like the text search returns.
     */
    suspend fun getAddressName(latitude: Double, longitude: Double): BaseResponse<ResponseNameAddress>

}
