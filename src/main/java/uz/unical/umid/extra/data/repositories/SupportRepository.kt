/*
 * Fetches support contact data from the network, maps it to a UI model and stores it in the
 * datastore. Callers then read it back from the datastore as a flow. Any exception in fetching,
 * mapping or storing is only logged. In that case the flow still carries whatever was stored
 * before.
 */
package uz.unical.umid.extra.data.repositories

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.mappers.SocialResponseMapper
import uz.unical.umid.domain.data.model.extra.settings.UISupportResponse
import uz.unical.umid.domain.utils.ktx.loggerE
import uz.unical.umid.network.data.extra.setting.response.social_response.SupportResponse
import uz.unical.umid.network.network_data_source.plugs.SettingPlug

class SupportRepository @Inject constructor(
    private val datastorePort: DatastorePort, private val settingPlug: SettingPlug,
    private val uiSocial: SocialResponseMapper
) {
    val receiveMessage: Flow<Boolean> get() = datastorePort.receiveMessage
    suspend fun getSocial(): Flow<UISupportResponse?> {
        // Runs to completion before the flow is returned, so the caller suspends until the refresh
        // succeeds or fails.
        loadSocial()
        return datastorePort.social
    }

    private suspend fun loadSocial() {
        try {
            val response: BaseResponse<SupportResponse> = settingPlug.getSupport()
            Log.d("kilo", "loadSocial: " +  response.data.phoneNumber)

            uiSocial.mapToUI(response.data).also {
                datastorePort.setSocial(it)
            }
        } catch (e: Exception) {
            loggerE(e.message.toString())
        }
    }
}
