/*
 * Holds the fields of an address being chosen and turns typed search text into address lookups.
 * Queries pass through a replayed shared flow, are debounced by 500 ms and sent to the repository,
 * and a newer query cancels the older lookup. A null query gives an empty success. Latitude and
 * longitude must be set before fetchAddress can name them.
 */
package uz.unical.umid.extra.ui.my_addresses.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.extra.data.repositories.AddressRepository
import uz.unical.umid.network.utils.Constants

class SelectAddressViewModel @Inject constructor(
    private val addressRepository: AddressRepository
) : ViewModel() {
    var id: String? = null
    var name: String? = null
    var address: String? = null
    var description: String? = null
    var instruction: String? = null
    var type: AddressType? = null
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Replay of one lets a collector of listByText that starts later still get the last query.
     */
    private val searchQuery = MutableSharedFlow<String?>(replay = 1)

    val listByText: Flow<UIState<List<UIAddressByText>>> = searchQuery
        .debounce(500)
        .transformLatest { query ->
            emitAll(
                if (query != null) addressRepository.getAddressesByText(query)
                else flow { emit(UIState.Success()) }
            )
        }

    init {
        // Seeds a null query, so listByText first yields an empty success before any typing.
        search(null)
    }

    fun fetchAddress(onReady: () -> Unit) {
        viewModelScope.launch {
            // Without both coordinates nothing is fetched and onReady is never called.
            if (latitude == null || longitude == null) return@launch
            val result = addressRepository.getAddressName(latitude!!, longitude!!)
            // A missing or blank name falls back to Constants.unknownLocation.
            address = result?.first.takeIf { !it.isNullOrBlank() } ?: Constants.unknownLocation
            description = result?.second.takeIf { !it.isNullOrBlank() } ?: Constants.unknownLocation
            onReady.invoke()
        }
    }

    fun search(query: String?) {
        searchQuery.tryEmit(query)
    }

}
