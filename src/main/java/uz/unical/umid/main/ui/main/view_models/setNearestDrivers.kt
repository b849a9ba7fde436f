/*
 * Publishes the nearest-cars state unchanged into _nearestDrivers through the set extension.
 */
package uz.unical.umid.main.ui.main.view_models

import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.utils.ktx.set

suspend fun MainViewModel.setNearestDrivers(state: UIState<List<UINearestCar>>) {
    _nearestDrivers.set(state)
}
