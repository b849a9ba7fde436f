/*
 * Adapts a preferences flow into a flow of support responses. Each collect call wraps the caller's
 * collector in a new SocialCollector, so collections share no collector object.
 */
package uz.unical.umid.datastore.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uz.unical.umid.domain.data.model.extra.settings.UISupportResponse

internal class SocialFlow(private val upstream: Flow<Preferences>, val manager: DataStoreManager) : Flow<UISupportResponse> {
    override suspend fun collect(collector: FlowCollector<UISupportResponse>) = upstream.collect(SocialCollector(collector, manager))
}
