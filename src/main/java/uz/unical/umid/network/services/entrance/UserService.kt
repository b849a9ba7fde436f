/*
 * Declares Retrofit calls that read and change the current user's profile and push the user's
 * location, each as a suspend call returning a BaseResponse.
 */
package uz.unical.umid.network.services.entrance

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.profile.request.RequestUserUpdate
import uz.unical.umid.network.data.extra.profile.response.ResponseUserUpdate
import uz.unical.umid.network.data.main.order.request.NetworkLocation

interface UserService {
    @GET("user")
    suspend fun getUserInfo(): BaseResponse<ResponseUserUpdate>

    /**
     * Uses the same "user" path as getUserInfo but with PUT, and gets the updated profile back in
     * the same response type.
     */
    @PUT("user")
    suspend fun userUpdate(
        @Body requestUserUpdate: RequestUserUpdate
    ): BaseResponse<ResponseUserUpdate>

    /**
     * The body type comes from the order request package; BaseResponse<Unit> means no payload is
     * expected.
     */
    @PUT("user/location")
    suspend fun updateUserLocation(@Body request: NetworkLocation): BaseResponse<Unit>
}
