/*
 * Declares Retrofit calls for saved addresses: add, update, delete and paged listing. It also has
 * two lookups, one from free text and one from map coordinates to a name. Each call suspends and
 * returns a BaseResponse.
 */
package uz.unical.umid.network.services.extra

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.address.response.NetworkAddress
import uz.unical.umid.network.data.extra.address.response.ResponseAddressByText
import uz.unical.umid.network.data.extra.address.response.ResponseAddressPaging
import uz.unical.umid.network.data.extra.address.response.ResponseNameAddress

interface AddressService {

    @POST("address")
    suspend fun addAddress(@Body network: NetworkAddress): BaseResponse<NetworkAddress>

    @PUT("address")
    suspend fun updateAddress(@Body network: NetworkAddress): BaseResponse<NetworkAddress>

    /**
     * Retrofit URL-encodes the id by default, so an id with special characters still reaches the
     * server as one path segment.
     */
    @DELETE("address/{id}")
    suspend fun delete(@Path("id") id: String): BaseResponse<String>

    /**
     * Both values go into the query string, e.g. page=2 and limit=10 produce
     * address?page=2&limit=10.
     */
    @GET("address")
    suspend fun getAddressesPagin(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): BaseResponse<ResponseAddressPaging>

    /**
     * The text is sent as the "search" query parameter, and the result is a list that may hold
     * several matches.
     */
    @GET("address/name")
    suspend fun searchAddressByText(
        @Query("search") text: String,
    ): BaseResponse<List<ResponseAddressByText>>

    /**
     * Reverse lookup from coordinates: lat and lng become the latitude and longitude query values,
     * formatted as Kotlin Double strings.
     */
    @GET("address/byPoint")
    suspend fun getAddressName(
        @Query("latitude") lat: Double,
        @Query("longitude") lng: Double,
    ): BaseResponse<ResponseNameAddress>


}
