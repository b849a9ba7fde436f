/*
 * Forwards every address the repository finds for the text into the collector, suspending until
 * that flow completes.
 */
package uz.unical.umid.main.ui.main.view_models

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun MainViewModel.searchAddresses1(collector: FlowCollector<Any?>, s: String) {
    collector.emitAll(mainRepository.getAddressesByText(s))
}
