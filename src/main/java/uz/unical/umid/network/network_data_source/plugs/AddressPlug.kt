/*
 * Implements the address port by forwarding each call to the address service and returning its
 * BaseResponse as is, with no mapping, caching or error handling in between, so an exception from
 * the service reaches the caller unchanged.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject
import uz.unical.umid.core.data.networking.base.BasePagingRequest
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.address.response.NetworkAddress
import uz.unical.umid.network.data.extra.address.response.ResponseAddressByText
import uz.unical.umid.network.data.extra.address.response.ResponseAddressPaging
import uz.unical.umid.network.data.extra.address.response.ResponseNameAddress
import uz.unical.umid.network.network_data_source.ports.AddressPort
import uz.unical.umid.network.services.extra.AddressService

class AddressPlug @Inject constructor(
    private val addressService: AddressService
) : AddressPort {
    override suspend fun addAddress(network: NetworkAddress): BaseResponse<NetworkAddress> {
        return addressService.addAddress(network)
    }

    /**
     * The only method here that reshapes its input: page and limit are read from the paging
     * request and passed as separate arguments, so a request of page 2 and limit 20 becomes
     * getAddressesPagin(2, 20).
     */
    override suspend fun getAddressesPagin(request: BasePagingRequest): BaseResponse<ResponseAddressPaging> {
        return addressService.getAddressesPagin(request.page, request.limit)
    }

    override suspend fun delete(id: String): BaseResponse<String> {
        return addressService.delete(id)
    }

    /**
     * Latitude and longitude are passed by position, latitude first.
     */
    override suspend fun getAddressName(latitude: Double, longitude: Double): BaseResponse<ResponseNameAddress> {
        return addressService.getAddressName(latitude, longitude)
    }

    override suspend fun searchAddressByText(search: String): BaseResponse<List<ResponseAddressByText>> {
        return addressService.searchAddressByText(search)
    }

    override suspend fun updateAddress(
        network: NetworkAddress
    ): BaseResponse<NetworkAddress> {
        return addressService.updateAddress(network)
    }
}
