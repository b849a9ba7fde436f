/*
 * Declares the Retrofit endpoints for the sign-in flow: reading the terms of use, posting login
 * data and posting verification data, each as a suspend call whose payload comes back wrapped in
 * BaseResponse.
 */
package uz.unical.umid.network.services.entrance

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.auth.request.RequestLogin
import uz.unical.umid.network.data.auth.request.RequestVerify
import uz.unical.umid.network.data.auth.response.ResponseTermsOfUse
import uz.unical.umid.network.data.auth.response.ResponseVerify

interface AuthService {

    @GET("settings/terms")
    suspend fun getTermsOfUse(): BaseResponse<ResponseTermsOfUse>

    /**
     * The login payload is a bare String, unlike verify, which returns a structured
     * ResponseVerify.
     */
    @POST("login")
    suspend fun login(@Body request: RequestLogin): BaseResponse<String>

    @POST("verify")
    suspend fun verify(@Body request: RequestVerify): BaseResponse<ResponseVerify>
}
