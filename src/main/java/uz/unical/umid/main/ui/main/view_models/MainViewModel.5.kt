/*
 * Keeps a source location and an ordered list of destination locations in state flows, and saves
 * every change to the repository under the active order's id. Each destination change copies the
 * current list, edits the copy, publishes it as the new flow value and then persists it, all
 * inside a viewModelScope coroutine. The active order comes from the repository's ordersState,
 * with "-1" used when none is present. Raw coordinates are turned into a stop only after
 * mainRepository.getAddress returns.
 */
package uz.unical.umid.main.ui.main.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.main.data.repositories.MainRepository

@HiltViewModel
class MainViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Starts from a default-constructed location until setYourLocation replaces it.
     */
    private val _sourceLocation = MutableStateFlow(UILocationWithAddress())
    val sourceLocation = _sourceLocation.asStateFlow()

    val activeOrder = mainRepository.ordersState

    // your location
    private val _yourLocation = MutableSharedFlow<UILocationWithAddress>()

    // destination location
    private val _destinationLocations = MutableStateFlow(listOf<UILocationWithAddress>())
    val destinationLocations = _destinationLocations.asStateFlow()

    // selection location
    private val _selectionLocation = MutableStateFlow<UILocationWithAddress?>(null)

    private val _uiDirectionState = MutableStateFlow<UIDirection?>(null)

    fun setYourLocation(uiLocationWithAddress: UILocationWithAddress) = viewModelScope.launch {
        _sourceLocation.value = uiLocationWithAddress
        // With MutableSharedFlow's default settings, a value emitted while nothing is collecting
        // is dropped.
        _yourLocation.emit(sourceLocation.value)

        // Updates are still sent when there is no active order, using "-1" as the order id.
        val activeOrderId = activeOrder.value?.id ?: "-1"

        mainRepository.updateYourLocation(
            activeOrderId,
            sourceLocation.value
        )
    }

    fun addDestination(latitude: Double, longitude: Double) = viewModelScope.launch {
        // The list is copied so the list already published by the flow is never mutated.
        val list = mutableListOf<UILocationWithAddress>()
        list.addAll(destinationLocations.value)
        // The snapshot is taken before this suspending lookup, so the new list is built from the
        // destinations as they were when the call began.
        val address = mainRepository.getAddress(latitude, longitude)
        // Stops added from coordinates always get false as the last constructor argument.
        list.add(UILocationWithAddress(latitude, longitude, address, false))

        _destinationLocations.value = list

        syncDestinationsWithDB()
    }

    fun addDestination(uiLocationWithAddress: UILocationWithAddress, position: Int) =
        viewModelScope.launch {
            val list = mutableListOf<UILocationWithAddress>()
            list.addAll(destinationLocations.value)
            // position must be in 0..size; a value equal to size appends, and anything outside
            // throws IndexOutOfBoundsException inside the coroutine.
            list.add(position, uiLocationWithAddress)
            _destinationLocations.value = list

            syncDestinationsWithDB()
        }

    fun updateDestination(position: Int, uiLocationWithAddress: UILocationWithAddress) =
        viewModelScope.launch {
            val list = mutableListOf<UILocationWithAddress>()
            list.addAll(destinationLocations.value)
            // position must index an existing destination, from 0 to size minus one.
            list[position] = uiLocationWithAddress
            _destinationLocations.value = list

            syncDestinationsWithDB()
        }

    fun replaceLast(latitude: Double, longitude: Double) = viewModelScope.launch {
        val list = mutableListOf<UILocationWithAddress>()
        list.addAll(destinationLocations.value)
        // Requires at least one destination; on an empty list removeLast throws
        // NoSuchElementException.
        list.removeLast()
        val address = mainRepository.getAddress(latitude, longitude)
        list.add(UILocationWithAddress(latitude, longitude, address, false))

        _destinationLocations.value = list

        syncDestinationsWithDB()
    }

    fun replaceLast(uiLocationWithAddress: UILocationWithAddress) =
        viewModelScope.launch {
            val list = mutableListOf<UILocationWithAddress>()
            list.addAll(destinationLocations.value)
            // Same precondition as the coordinate overload: the list must not be empty.
            list.removeLast()
            list.add(uiLocationWithAddress)

            _destinationLocations.value = list

            syncDestinationsWithDB()
        }

    fun deleteLastDestination() = viewModelScope.launch {
        // With no destinations nothing changes and no persistence call is made.
        if (destinationLocations.value.isNotEmpty()) {
            val list = mutableListOf<UILocationWithAddress>()
            list.addAll(destinationLocations.value)
            list.removeLast()

            _destinationLocations.value = list

            syncDestinationsWithDB()
        }
    }

    fun setDestinations(list: List<UILocationWithAddress>) = viewModelScope.launch {
        // The given list is stored as is, without copying.
        _destinationLocations.value = list

        syncDestinationsWithDB()
    }

    fun clearDestination() = viewModelScope.launch {
        _destinationLocations.value = emptyList()

        syncDestinationsWithDB()
    }

    fun deleteSelectionLocation() {
        _selectionLocation.value = null
    }

    fun clearUiDirectionState() {
        _uiDirectionState.value = null
    }

    // Stores the current destinations for the active order, or "-1" when there is none
    private suspend fun syncDestinationsWithDB() {
        // Reads the value just published, so the repository receives the updated list.
        val activeOrderId = activeOrder.value?.id ?: "-1"
        mainRepository.updateDestinationLocations(activeOrderId, destinationLocations.value)
    }

}
