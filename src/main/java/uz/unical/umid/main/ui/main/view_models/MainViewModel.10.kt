/*
 * Exposes map and ride state to the UI by forwarding calls to MainRepository and copying the flows
 * it returns into StateFlows that the screen observes. Most fetchers start a collection in
 * viewModelScope and write each emitted value into a private MutableStateFlow, so the latest value
 * stays until the next emission, and collection stops when the ViewModel is cleared. The on-map
 * flag is read straight from the repository, while nearest-car requests are skipped when the
 * remembered tariff and latitude show nothing changed.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.model.main.UIAdditionalFeature
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.main.data.enums.ReasonsType
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.main.data.models.UIReason
import uz.unical.umid.main.data.repositories.MainRepository
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.data.main.order.request.RequestNearestCars

@HiltViewModel
class MainViewModel @Inject constructor(
    private val mainRepository: MainRepository,
) : ViewModel() {

    /**
     * Starts at 0.0, with lastTariffId at null, so the first getNearestCars call always passes the
     * change check, because a non-null tariffId never equals null.
     */
    private var lastLat: Double = 0.0
    private var lastTariffId: String? = null
    /**
     * Keeps the pending on-map request so that a newer toggle can cancel it before its result is
     * stored.
     */
    private var setOnMapJob: Job? = null

    private val _nearestDrivers = MutableStateFlow<UIState<List<UINearestCar>>>(UIState.Empty())
    val nearestDrivers: StateFlow<UIState<List<UINearestCar>>> = _nearestDrivers.asStateFlow()

    /**
     * This is the repository's own flow, so changes made through setOnMap show up here without any
     * local copy.
     */
    private val _onMapState = mainRepository.onMapState
    val onMapState get() = _onMapState

    private val _reasonsState = MutableStateFlow<UIState<List<UIReason>>>(UIState.Empty())
    val reasonsState get() = _reasonsState.asStateFlow()

    private val _uiSafety = MutableStateFlow<UISafety?>(null)
    val uiSafety get() = _uiSafety.asStateFlow()

    private val _additionalFeatures = MutableStateFlow<List<UIAdditionalFeature>?>(null)
    val additionalFeatures get() = _additionalFeatures.asStateFlow()

    private val _rateReasonsState =
        MutableStateFlow<Map<Int, List<UIRateReason>>>(emptyMap())
    val rateReasonsState get() = _rateReasonsState.asStateFlow()

    /**
     * Every call launches another collection without stopping earlier ones, so whichever flow
     * emits last decides reasonsState; the returned Job lets the caller cancel it.
     */
    fun getReasons(type: ReasonsType, rate: Int?) =
        mainRepository.getReasons(type, rate).onEach {
            _reasonsState.emit(it)
        }.launchIn(viewModelScope)

    fun setOnMapFromNetwork(onMap: Boolean) {
        // Cancelling comes before the comparison, so a call with the current value also stops an
        // opposite request still in flight: with false stored, true pending, then false requested,
        // nothing is sent and the flag stays false.
        setOnMapJob?.cancel()
        if (onMap != _onMapState.value) {
            // Store the new on-map flag locally once the server accepted it
            setOnMapJob = mainRepository.setOnMapFromNetwork(onMap).onEach {
                // Loading or error states leave the stored flag untouched.
                if (it is UIState.Success) {
                    mainRepository.setOnMap(onMap)
                }
            }.flowOn(IO).launchIn(viewModelScope)
        }
    }

    fun listenNearestCars() {
        mainRepository.listenNearestCar()
    }

    fun disconnectNearestCar() {
        mainRepository.disconnectNearestCar()
    }

    fun setToken(token: String) =
        viewModelScope.launch(IO) { mainRepository.setToken(token) }

    fun getSafety() =
        viewModelScope.launch {
            mainRepository.getSafety()
        }

    fun getUISafety() {
        mainRepository.getUISafety().onEach {
            _uiSafety.value = it
        }.flowOn(IO).launchIn(viewModelScope)
    }

    fun setAdditionalFeatureIds(featureIds: List<UIAdditionalFeature>) =
        viewModelScope.launch {
            mainRepository.setAdditionalFeatureIds(featureIds)
        }

    fun getAdditionalFeatures() =
        mainRepository.getSelectedFeatures().onEach {
            _additionalFeatures.value = it
        }.launchIn(viewModelScope)

    fun getRateReasons(value: Int) =
        mainRepository.getRateReasons(value).onEach {
            _rateReasonsState.value = it
        }.launchIn(viewModelScope)

    fun getNearestCars(tariffId: String, lat: Double, lng: Double) =
        viewModelScope.launch {
            // Request again only when tariff or latitude changed and the active order's id is "-1"
            if (lastTariffId != tariffId || lastLat != lat) {
                // The tariff and latitude are remembered only inside this branch, so calls skipped
                // here are not recorded and a later identical call will try again; a change in lng
                // alone never triggers a request.
                if (activeOrder.value?.id == "-1") {
                    lastTariffId = tariffId
                    lastLat = lat
                    mainRepository.getNearestCars(RequestNearestCars(tariffId, NetworkLocation(lat, lng)))
                }
            }
        }

    fun getNearDrivers(tariffId: String?, uiLocation: UILocation) {
        viewModelScope.launch {
            // collectLatest drops the handling of an older emission when a newer one arrives, but
            // collections started by earlier calls keep running alongside this one.
            mainRepository.getNearestDrivers(tariffId, uiLocation).collectLatest {
                _nearestDrivers.value = it
            }
        }
    }

}
