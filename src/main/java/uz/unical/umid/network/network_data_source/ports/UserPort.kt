/*
 * Declares user profile calls: updating the profile, reading it back in the same
 * ResponseUserUpdate shape, and sending the user's location, which returns no payload.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.profile.request.RequestUserUpdate
import uz.unical.umid.network.data.extra.profile.response.ResponseUserUpdate
import uz.unical.umid.network.data.main.order.request.NetworkLocation

interface UserPort {
    suspend fun userUpdate(request: RequestUserUpdate): BaseResponse<ResponseUserUpdate>

    suspend fun getUser(): BaseResponse<ResponseUserUpdate>

    suspend fun updateUserLocation(request: NetworkLocation): BaseResponse<Unit>
}
