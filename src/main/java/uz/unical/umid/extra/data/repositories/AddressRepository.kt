/*
 * Exposes address operations on a remote port to the UI as cold flows and a paging stream. Each
 * one-shot operation runs only when collected, and again on every collection: it emits Loading,
 * then Success with the mapped result, or whatever e.error() builds from a caught exception. The
 * injected mappers convert UI addresses to port models on the way out and port results to UI
 * models on the way back. Paging and one-shot calls share the same port and address mapper.
 */
package uz.unical.umid.extra.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.mappers.AddressByTextUIMapper
import uz.unical.umid.domain.data.model.extra.address.UIAddressByText
import uz.unical.umid.domain.data.model.main.UIAddress
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.extra.data.mappers.AddressUIMapper
import uz.unical.umid.extra.data.paging_source.AddressPagingSource
import uz.unical.umid.network.network_data_source.ports.AddressPort
import javax.inject.Inject

class AddressRepository @Inject constructor(
	private val addressPort: AddressPort,
	private val addressUIMapper: AddressUIMapper,
	private val addressByTextUIMapper: AddressByTextUIMapper
) {
	fun addAddress(uiAddress: UIAddress): Flow<UIState<String>> =
		flow {
			try {
				emit(UIState.Loading())
				val response = addressPort.addAddress(
					addressUIMapper.mapFromUI(uiAddress)
				)
				// Only the name from the response reaches the UI; the other response fields are
				// dropped.
				emit(UIState.Success(response.data.name))
			} catch (e: Exception) {
				emit(e.error())
			}
		}

	/**
	 * The same limit sets the pager's page size and the source's own limit, so the default gives
	 * 50 on both sides.
	 */
	fun getAddressesPagin(limit: Int = 50): Flow<PagingData<UIAddress>> =
		Pager(
			config = PagingConfig(pageSize = limit),
			pagingSourceFactory = {
				AddressPagingSource(
					addressPort = addressPort,
					addressUIMapper = addressUIMapper,
					limit = limit
				)
			}
		).flow

	fun delete(id: String): Flow<UIState<Unit>> = flow {
		try {
			emit(UIState.Loading())
			addressPort.delete(id)
			emit(UIState.Success())
		} catch (e: Exception) {
			emit(e.error())
		}
	}

	/**
	 * Any exception becomes null, so callers can tell a failed lookup apart from a found address
	 * whose name or description is null.
	 */
	suspend fun getAddressName(latitude: Double, longitude: Double) : Pair<String?, String?>? {
		return try {
			val data = addressPort.getAddressName(latitude, longitude).data
			Pair(data.name, data.description)
		} catch (e: Exception) {
			null
		}
	}

	fun getAddressesByText(search: String): Flow<UIState<List<UIAddressByText>>> = flow {
		try {
			emit(UIState.Loading())
			val response = addressPort.searchAddressByText(search)
			// The whole search result list is mapped to UI items in one pass.
			emit(UIState.Success(addressByTextUIMapper.mapToUIList(response.data)))
		} catch (e: Exception) {
			emit(e.error())
		}
	}

	fun updateAddress(uiAddress: UIAddress): Flow<UIState<String>> = flow {
		try {
			emit(UIState.Loading())
			val response = addressPort.updateAddress(addressUIMapper.mapFromUI(uiAddress))
			emit(UIState.Success(response.data.name))
		} catch (e: Exception) {
			emit(e.error())
		}
	}
}
