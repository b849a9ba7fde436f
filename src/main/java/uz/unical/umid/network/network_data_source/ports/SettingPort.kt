/*
 * Declares settings calls: setOnMap, setLanguage and setPreference each return the resulting
 * NetworkPreference, getPreference reads it, and three further reads fetch general settings,
 * support info and safety info.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.setting.request.RequestLanguage
import uz.unical.umid.network.data.extra.setting.request.RequestOnMap
import uz.unical.umid.network.data.extra.setting.response.NetworkPreference
import uz.unical.umid.network.data.extra.setting.response.ResponseSafety
import uz.unical.umid.network.data.extra.setting.response.SettingsResponse
import uz.unical.umid.network.data.extra.setting.response.social_response.SupportResponse

interface SettingPort {
    suspend fun setOnMap(request: RequestOnMap): BaseResponse<NetworkPreference>

    suspend fun setLanguage(request: RequestLanguage): BaseResponse<NetworkPreference>

    /**
     * Takes the same NetworkPreference type it returns, so the caller sends the whole preference
     * object rather than a single field as setOnMap and setLanguage do.
     */
    suspend fun setPreference(request: NetworkPreference): BaseResponse<NetworkPreference>

    suspend fun getPreference(): BaseResponse<NetworkPreference>

    suspend fun getSettings(): BaseResponse<SettingsResponse>

    suspend fun getSupport(): BaseResponse<SupportResponse>

    suspend fun getUserSafety(): BaseResponse<ResponseSafety>

}
