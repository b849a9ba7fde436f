/*
 * Implements the setting port over the settings service, passing each call through and returning
 * its BaseResponse unchanged.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.setting.request.RequestLanguage
import uz.unical.umid.network.data.extra.setting.request.RequestOnMap
import uz.unical.umid.network.data.extra.setting.response.NetworkPreference
import uz.unical.umid.network.data.extra.setting.response.ResponseSafety
import uz.unical.umid.network.data.extra.setting.response.SettingsResponse
import uz.unical.umid.network.data.extra.setting.response.social_response.SupportResponse
import uz.unical.umid.network.network_data_source.ports.SettingPort
import uz.unical.umid.network.services.extra.SettingServices

class SettingPlug @Inject constructor(
    private val settingServices: SettingServices
) : SettingPort {
    override suspend fun getPreference(): BaseResponse<NetworkPreference> {
        return settingServices.getPreference()
    }

    /**
     * setPreference, setOnMap and setLanguage all return a NetworkPreference, so after any of
     * these writes a caller can replace its stored preference with the one returned.
     */
    override suspend fun setPreference(request: NetworkPreference): BaseResponse<NetworkPreference> {
        return settingServices.setPreference(request)
    }

    override suspend fun setOnMap(
        request: RequestOnMap
    ): BaseResponse<NetworkPreference> {
        return settingServices.setOnMap(request)
    }

    /**
     * Only the language request is sent to the service here; this class changes nothing on the
     * device itself.
     */
    override suspend fun setLanguage(
        request: RequestLanguage
    ): BaseResponse<NetworkPreference> {
        return settingServices.setLanguage(request)
    }

    /**
     * The remaining getters only read data and take no arguments: safety info, general settings
     * and support data.
     */
    override suspend fun getUserSafety(): BaseResponse<ResponseSafety> {
        return settingServices.getUserSafety()
    }

    override suspend fun getSettings(): BaseResponse<SettingsResponse> {
        return settingServices.getSettings()
    }

    override suspend fun getSupport(): BaseResponse<SupportResponse> {
        return settingServices.getSupport()
    }

}
