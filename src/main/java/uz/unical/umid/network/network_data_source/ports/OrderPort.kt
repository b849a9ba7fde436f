/*
 * Declares the ride-order operations of the network layer: finding nearby cars, getting a
 * direction, listing tariffs, creating, cancelling and rating orders, reading active, single and
 * past orders, tracking the driver, and changing an order's payment type or locations. Each method
 * is a suspend call whose payload comes wrapped in BaseResponse. Several calls that change an
 * order, including orderCreate, cancelOrder and the two update calls, return only a string, so a
 * caller that needs the current order must read it back through getOrderById or orderActive.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.main.order.request.RequestDirection
import uz.unical.umid.network.data.main.order.request.RequestNearestCars
import uz.unical.umid.network.data.main.order.request.RequestOrderCancel
import uz.unical.umid.network.data.main.order.request.RequestOrderCreate
import uz.unical.umid.network.data.main.order.request.RequestOrderRate
import uz.unical.umid.network.data.main.order.request.RequestSetToken
import uz.unical.umid.network.data.main.order.request.RequestTariffs
import uz.unical.umid.network.data.main.order.request.RequestUpdateOrderLocation
import uz.unical.umid.network.data.main.order.request.RequestUpdateOrderPaymentType
import uz.unical.umid.network.data.main.order.response.RateReasonResponse
import uz.unical.umid.network.data.main.order.response.ReasonResponse
import uz.unical.umid.network.data.main.order.response.ResponseCabLocation
import uz.unical.umid.network.data.main.order.response.ResponseDirection
import uz.unical.umid.network.data.main.order.response.ResponseNearestCar
import uz.unical.umid.network.data.main.order.response.ResponseOrder
import uz.unical.umid.network.data.main.order.response.ResponseTariff

interface OrderPort {
    suspend fun getNearestCars(request: RequestNearestCars): BaseResponse<List<ResponseNearestCar>>

    suspend fun getDirection(request: RequestDirection): BaseResponse<ResponseDirection>

    suspend fun cancelOrder(request: RequestOrderCancel): BaseResponse<String>

    suspend fun getTariffs(request: RequestTariffs): BaseResponse<List<ResponseTariff>>

    suspend fun orderCreate(request: RequestOrderCreate): BaseResponse<String>

    suspend fun rateOrder(request: RequestOrderRate): BaseResponse<String>

    /**
     * Returns a list, so more than one active order can come back at once.
     */
    suspend fun orderActive(): BaseResponse<List<ResponseOrder>>

    suspend fun getOrderById(id: String): BaseResponse<ResponseOrder>

    /**
     * date is nullable while limit and page are not, and after date this method takes limit before
     * page.
     */
    suspend fun getOrderHistoryByDate(
        date: String?, limit: Int, page: Int
    ): BaseResponse<PagingResponse<ResponseOrder>>

    suspend fun getReasons(): BaseResponse<List<ReasonResponse>>

    /**
     * Unlike getReasons, this takes an Int value that decides which rate reasons are returned.
     */
    suspend fun getRateReasons(value: Int): BaseResponse<List<RateReasonResponse>>

    suspend fun setToken(request: RequestSetToken):BaseResponse<String>

    suspend fun getDriverLocationByOrderId(id: String): BaseResponse<ResponseCabLocation>

    suspend fun updateOrderPaymentType(request: RequestUpdateOrderPaymentType): BaseResponse<String>

    suspend fun updateOrderLocations(request: RequestUpdateOrderLocation): BaseResponse<String>

}
