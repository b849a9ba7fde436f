/*
 * Declares Retrofit calls for safety info, support contacts, general settings and user
 * preferences. Three of the calls write to the same preference endpoint with different body types,
 * and getPreference reads it back. Each call suspends and returns a BaseResponse.
 */
package uz.unical.umid.network.services.extra

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.setting.request.RequestLanguage
import uz.unical.umid.network.data.extra.setting.request.RequestOnMap
import uz.unical.umid.network.data.extra.setting.response.NetworkPreference
import uz.unical.umid.network.data.extra.setting.response.ResponseSafety
import uz.unical.umid.network.data.extra.setting.response.SettingsResponse
import uz.unical.umid.network.data.extra.setting.response.social_response.SupportResponse

interface SettingServices {
    @GET("safety")
    suspend fun getUserSafety(): BaseResponse<ResponseSafety>

    @GET("settings/support")
    suspend fun getSupport(): BaseResponse<SupportResponse>

    @GET("settings")
    suspend fun getSettings(): BaseResponse<SettingsResponse>

    /**
     * setPreference, setOnMap and setLanguage all PUT to "preference". Only the body type differs:
     * a full NetworkPreference, or a RequestOnMap or RequestLanguage object. Each returns the
     * resulting NetworkPreference.
     */
    @PUT("preference")
    suspend fun setPreference(@Body preference: NetworkPreference): BaseResponse<NetworkPreference>

    @PUT("preference")
    suspend fun setOnMap(@Body preference: RequestOnMap): BaseResponse<NetworkPreference>

    @PUT("preference")
    suspend fun setLanguage(@Body preference: RequestLanguage): BaseResponse<NetworkPreference>

    /**
     * The read side of the preference endpoint uses the same NetworkPreference type the three PUT
     * calls return.
     */
    @GET("preference")
    suspend fun getPreference(): BaseResponse<NetworkPreference>
}
