/*
 * Implements the auth port as a pass-through to the auth service: login, verify and terms-of-use
 * calls go straight to it, and its BaseResponse is returned unchanged.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.auth.request.RequestLogin
import uz.unical.umid.network.data.auth.request.RequestVerify
import uz.unical.umid.network.data.auth.response.ResponseTermsOfUse
import uz.unical.umid.network.data.auth.response.ResponseVerify
import uz.unical.umid.network.network_data_source.ports.AuthPort
import uz.unical.umid.network.services.entrance.AuthService

class AuthPlug @Inject constructor(
    private val authService: AuthService
) : AuthPort {
    /**
     * Login yields only a string payload; the richer ResponseVerify comes back from verify.
     */
    override suspend fun login(request: RequestLogin): BaseResponse<String> {
        return authService.login(request)
    }

    override suspend fun verify(request: RequestVerify): BaseResponse<ResponseVerify> {
        return authService.verify(request)
    }

    override suspend fun getTermsOfUse(): BaseResponse<ResponseTermsOfUse> {
        return authService.getTermsOfUse()
    }
}
