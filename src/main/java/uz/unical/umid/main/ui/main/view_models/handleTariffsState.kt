/*
 * Forwards each tariffs state unchanged into _tariffsState through the set extension.
 */
package uz.unical.umid.main.ui.main.view_models

import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.main.data.models.UITariff

suspend fun MainViewModel.handleTariffsState(state: UIState<List<UITariff>>) {
    _tariffsState.set(state)
}
