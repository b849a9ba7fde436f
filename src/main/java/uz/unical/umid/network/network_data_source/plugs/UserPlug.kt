/*
 * Implements UserPort by forwarding each call to UserService one to one, with no mapping, caching
 * or error handling, so service exceptions reach the caller as they are.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.profile.request.RequestUserUpdate
import uz.unical.umid.network.data.extra.profile.response.ResponseUserUpdate
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.network_data_source.ports.UserPort
import uz.unical.umid.network.services.entrance.UserService

class UserPlug @Inject constructor(
    private val userService: UserService
) : UserPort {
    override suspend fun userUpdate(request: RequestUserUpdate): BaseResponse<ResponseUserUpdate> {
        return userService.userUpdate(request)
    }

    /**
     * getUser maps onto the service's getUserInfo endpoint and uses the same ResponseUserUpdate
     * payload type that userUpdate returns.
     */
    override suspend fun getUser(): BaseResponse<ResponseUserUpdate> {
        return userService.getUserInfo()
    }


    override suspend fun updateUserLocation(request: NetworkLocation): BaseResponse<Unit> {
        return userService.updateUserLocation(request)
    }
}
