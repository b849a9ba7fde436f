/*
 * Declares the sign-in calls: login with a RequestLogin, which yields only a plain string, verify
 * with a RequestVerify, which yields a ResponseVerify, and a fetch of the terms of use.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.auth.request.RequestLogin
import uz.unical.umid.network.data.auth.request.RequestVerify
import uz.unical.umid.network.data.auth.response.ResponseTermsOfUse
import uz.unical.umid.network.data.auth.response.ResponseVerify

interface AuthPort {
    suspend fun login(request: RequestLogin): BaseResponse<String>

    suspend fun verify(request: RequestVerify): BaseResponse<ResponseVerify>

    suspend fun getTermsOfUse(): BaseResponse<ResponseTermsOfUse>
}
