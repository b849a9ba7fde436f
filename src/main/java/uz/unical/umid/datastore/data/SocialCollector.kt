/*
 * Builds a UISupportResponse from each preferences snapshot by combining a JSON-decoded list of
 * social entries with the stored email and phone values.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import uz.unical.umid.domain.data.model.extra.settings.UISocial
import uz.unical.umid.domain.data.model.extra.settings.UISupportResponse

internal class SocialCollector(private val collector: FlowCollector<UISupportResponse>, private val manager: DataStoreManager) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The first field is always an empty string. The email and phone keys must already be
        // present, because the non-null assertions throw otherwise.
        collector.emit(
            UISupportResponse(
                "",
                Json.decodeFromString<List<UISocial>>(value[manager.socialKey] ?: ""),
                value[manager.emailKey]!!,
                value[manager.phoneKey]!!
            )
        )
    }
}
