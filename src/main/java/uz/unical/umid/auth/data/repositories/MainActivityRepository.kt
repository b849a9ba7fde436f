/*
 * Serves the main activity with datastore-backed flows of language, token, message flag and
 * profile, plus the logout sequence; authPort and userPort are public so callers use them
 * directly.
 */
package uz.unical.umid.auth.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.database.local_data_sources.ports.AddressDBPort
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.database.local_data_sources.ports.RateDBPort
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.network.network_data_source.ports.AuthPort
import uz.unical.umid.network.network_data_source.ports.UserPort

class MainActivityRepository @Inject constructor(
    private val datastorePort: DatastorePort,
    val authPort: AuthPort,
    val userPort: UserPort,
    private val orderDBPort: OrderDBPort,
    private val addressDBPort: AddressDBPort,
    private val rateDBPort: RateDBPort
) {
    /**
     * The getter reads the port on each access instead of keeping the flow in a field.
     */
    val language: Flow<LanguageItem> get() = datastorePort.language
    val token: Flow<String> get() = datastorePort.token
    val receiveMessage: Flow<Boolean> get() = datastorePort.receiveMessage

    fun getUIUserProfile(): Flow<UIUserProfile> = datastorePort.userProfile

    /**
     * Clears the session and profile in the datastore and the locally kept orders, addresses and
     * rates.
     */
    suspend fun logOut() {
        // Each step suspends until done and they run in sequence; an exception from one stops the
        // ones after it, leaving those tables as they were.
        datastorePort.clearForLogout()
        orderDBPort.deleteAll()
        addressDBPort.deleteAll()
        rateDBPort.deleteAll()
    }
}
