package uz.unical.umid.extra.ui.my_addresses.viewmodels

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.insertFooterItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.domain.data.model.main.UIAddress
import uz.unical.umid.extra.data.repositories.AddressRepository

/**
 * Mapped over every PagingData the repository emits, so each refresh gets its own single footer,
 * which Paging shows after the last page loads.
 */
class AddressListViewModel @Inject constructor(
    private val addressRepository: AddressRepository
) : ViewModel() {

    // The footer item with id "add" marks the "add address" entry at the end of the list
    fun getAddressesPagin(): Flow<PagingData<UIAddress>> = addressRepository.getAddressesPagin().map {
        it.insertFooterItem(item = UIAddress("add", "", null, null,null,null,null, AddressType.SIMPLE))
    }

}
