/*
 * Holds the form for one address being created or edited. The screen writes the public fields
 * directly, then calls setAddress or delete. Each action collects a repository flow in
 * viewModelScope and copies every emitted UIState into a StateFlow that the screen observes, where
 * null means no request has run yet. If required fields are missing, the calls return silently and
 * no state is emitted.
 */
package uz.unical.umid.extra.ui.my_addresses.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.domain.data.model.main.UIAddress
import uz.unical.umid.domain.utils.ktx.set
import uz.unical.umid.extra.data.repositories.AddressRepository
import uz.unical.umid.network.utils.Constants

@HiltViewModel
class AddAddressViewModel @Inject constructor(
    private val addressRepository: AddressRepository
) : ViewModel() {
    /**
     * A non-blank id marks an existing address, which switches setAddress to an update.
     */
    var name: String? = null
    var address: String? = null
    var type: AddressType? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var instruction: String? = null
    var id: String? = null

    /**
     * Returns Constants.unknownLocation when either coordinate is null, when the lookup returns
     * null, or when the first element of its result is blank.
     */
    suspend fun getAddressName(): String {
        if (latitude == null || longitude == null) return Constants.unknownLocation
        return addressRepository.getAddressName(latitude!!, longitude!!)?.first?.ifBlank { Constants.unknownLocation }
            ?: Constants.unknownLocation
    }

    /**
     * The add and update paths both write into this one state.
     */
    private val _addAddressState: MutableStateFlow<UIState<String>?> = MutableStateFlow(null)
    val addAddressState: StateFlow<UIState<String>?> get() = _addAddressState

    // Creates a new address when no id is set, otherwise updates the existing one
    fun setAddress() {
        if (id.isNullOrBlank()) addAddress() else updateAddress()
    }

    fun addAddress() {
        // A blank name, a missing coordinate or a null type aborts the call before any request.
        if (name.isNullOrBlank() || latitude == null || longitude == null || type == null) return
        addressRepository.addAddress(
            UIAddress(
                id,
                name!!,
                latitude,
                longitude,
                address,
                instruction,
                null,
                type!!
            )
        ).onEach {
            _addAddressState.set(it)
        }.launchIn(viewModelScope)
    }

    fun updateAddress() {
        // Update also requires a non-blank id, because that is how the stored address is
        // identified.
        if (id.isNullOrBlank() || name.isNullOrBlank() || latitude == null || longitude == null || type == null) return
        addressRepository.updateAddress(
            UIAddress(
                id,
                name!!,
                latitude,
                longitude,
                address,
                instruction,
                null,
                type!!
            )
        ).onEach {
            _addAddressState.set(it)
        }.launchIn(viewModelScope)
    }

    private val _deleteAddressState: MutableStateFlow<UIState<Unit>?> = MutableStateFlow(null)
    val deleteAddressState: StateFlow<UIState<Unit>?> get() = _deleteAddressState

    fun delete() {
        if (id == null) return
        // Deletion results go to their own flow, so they are kept apart from the add and update
        // state.
        addressRepository.delete(id!!).onEach {
            _deleteAddressState.set(it)
        }.launchIn(viewModelScope)
    }

}
