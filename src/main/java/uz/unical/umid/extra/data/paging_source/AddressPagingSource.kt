/*
 * Loads saved addresses page by page from the address port for the paging library, starting at
 * page 1 when no key is given. Each response goes through the address mapper. The first page also
 * gets home and work entries placed ahead of the fetched items, using placeholders when the server
 * sends none. Failures are returned as load errors rather than thrown.
 */
package uz.unical.umid.extra.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import uz.unical.umid.core.data.networking.base.BasePagingRequest
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.domain.data.model.main.UIAddress
import uz.unical.umid.extra.data.mappers.AddressUIMapper
import uz.unical.umid.network.data.extra.address.response.NetworkAddress
import uz.unical.umid.network.network_data_source.ports.AddressPort

class AddressPagingSource(
    private val addressPort: AddressPort,
    private val addressUIMapper: AddressUIMapper,
    private val limit: Int
) : PagingSource<Int, UIAddress>() {

    /**
     * A null anchor position returns null, so the refresh load receives no key and starts from
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UIAddress>): Int? {
        return state.anchorPosition?.let {
            // prevKey is null only on page 1, where this resolves to nextKey - 1; if nextKey is
            // also null, refresh restarts from page 1.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIAddress> {
        val page = params.key ?: 1
        val request = BasePagingRequest(page = page, limit = limit, search = null)
        return try {
            val response = addressPort.getAddressesPagin(request)
            val dataPaging = response.data.data

            // Only the fetched page items are counted, not the home and work entries added below;
            // with limit 20, a page of 20 items gives nextKey page + 1 and a page of 7 gives null,
            // ending the list.
            val key = if (dataPaging.pageData.size < request.limit) null else request.page + 1

            if (request.page == 1) {
                // The first page always starts with the home and work entries
                val list = arrayListOf<UIAddress>().apply {
                    // A placeholder has a null id and no location, so its mapped display text
                    // falls back to its name.
                    add(
                        addressUIMapper.mapToUI(
                            response.data.home
                                ?: NetworkAddress(
                                    id = null, name = "Home", location = null,
                                    instruction = null, entrance = null,
                                    type = AddressType.HOME.type
                                )
                        )
                    )
                    add(
                        addressUIMapper.mapToUI(
                            response.data.work
                                ?: NetworkAddress(
                                    id = null, name = "Work", location = null,
                                    instruction = null, entrance = null,
                                    type = AddressType.WORK.type
                                )
                        )
                    )
                    addAll(addressUIMapper.mapToUIList(response.data.data.pageData))
                }

                // prevKey stays null, since page 1 is the first page.
                return LoadResult.Page(
                    data = list,
                    prevKey = null,
                    nextKey = key
                )
            } else {
                // Later pages hold only server items, so page 1 carries up to limit + 2 entries
                // while every other page carries up to limit.
                return LoadResult.Page(
                    data = addressUIMapper.mapToUIList(response.data.data.pageData),
                    prevKey = request.page - 1,
                    nextKey = key
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
