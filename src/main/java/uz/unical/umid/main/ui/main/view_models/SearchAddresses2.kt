/*
 * Relays the repository's text-based address results into the given collector, returning only
 * after the flow ends.
 */
package uz.unical.umid.main.ui.main.view_models

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun MainViewModel.searchAddresses2(collector: FlowCollector<Any?>, s: String) {
    collector.emitAll(mainRepository.getAddressesByText(s))
}
