/*
 * Pass-through to DatastorePort for the entrance flow: setters suspend while the datastore writes,
 * getters hand back the port's flows of language, entrance flag, token and first name.
 */
package uz.unical.umid.auth.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort

class EntranceRepository @Inject constructor(
    private val datastorePort: DatastorePort
) {
    suspend fun setLang(lang: String) {
        datastorePort.setLanguage(lang)
    }

    suspend fun setIsEntranced(isEntranced: Boolean) {
        datastorePort.setIsEntranced(isEntranced)
    }

    fun getLang(): Flow<LanguageItem> = datastorePort.language

    /**
     * Read from a port method, unlike the other getters, which read port properties.
     */
    fun getIsEntranced(): Flow<Boolean> = datastorePort.getIsEntranced()

    fun getToken(): Flow<String> = datastorePort.token

    fun getFirstName(): Flow<String> = datastorePort.firstName
}
