/*
 * Implements the order port as a thin layer over the order service: each method forwards its
 * arguments and returns the service's BaseResponse without change. It covers route directions,
 * tariffs, creating, cancelling, rating and updating orders, order lookup and history, cancel and
 * rating reasons, token registration, driver location and nearby cars. Several port methods call
 * service methods with other names, so searching for the port's method name alone will not find
 * the endpoint.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject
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
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.services.main.OrderService

class OrderPlug @Inject constructor(
    private val orderService: OrderService
) : OrderPort {

    override suspend fun getDirection(request: RequestDirection): BaseResponse<ResponseDirection> {
        return orderService.getDirection(request)
    }

    override suspend fun getTariffs(request: RequestTariffs): BaseResponse<List<ResponseTariff>> {
        return orderService.getTariffs(request)
    }

    /**
     * The port name orderCreate maps to the service's createOrder, and the result carries only a
     * string payload, not a ResponseOrder.
     */
    override suspend fun orderCreate(request: RequestOrderCreate): BaseResponse<String> {
        return orderService.createOrder(request)
    }

    /**
     * orderActive maps to activeOrder and yields a list, so an empty list is a possible result
     * rather than a single order.
     */
    override suspend fun orderActive(): BaseResponse<List<ResponseOrder>> {
        return orderService.activeOrder()
    }

    override suspend fun rateOrder(request: RequestOrderRate): BaseResponse<String> {
        return orderService.rateOrder(request)
    }

    override suspend fun cancelOrder(request: RequestOrderCancel): BaseResponse<String> {
        return orderService.cancelOrder(request)
    }

    override suspend fun updateOrderPaymentType(
        request: RequestUpdateOrderPaymentType
    ): BaseResponse<String> {
        return orderService.updateOrderPaymentType(request)
    }

    override suspend fun updateOrderLocations(
        request: RequestUpdateOrderLocation
    ): BaseResponse<String> {
        return orderService.updateOrderLocations(request)
    }

    override suspend fun getOrderById(
        id: String
    ): BaseResponse<ResponseOrder> {
        return orderService.getOrderById(id)
    }

    /**
     * date is nullable and is passed on as null when absent; the meaning of null is decided by the
     * service. limit comes before page.
     */
    override suspend fun getOrderHistoryByDate(
        date: String?,
        limit: Int,
        page: Int
    ): BaseResponse<PagingResponse<ResponseOrder>> {
        return orderService.getOrderHistoryByDate(date, limit, page)
    }

    override suspend fun getReasons(): BaseResponse<List<ReasonResponse>> {
        return orderService.getReasons()
    }

    /**
     * setToken is served by the order service even though it takes a RequestSetToken rather than
     * order data.
     */
    override suspend fun setToken(request: RequestSetToken): BaseResponse<String> {
        return orderService.setToken(request)
    }

    override suspend fun getDriverLocationByOrderId(id: String): BaseResponse<ResponseCabLocation> {
        return orderService.getDriverLocationByOrderId(id)
    }

    /**
     * getRateReasons maps to getRateComments; the Int value is forwarded as given, with no range
     * check here.
     */
    override suspend fun getRateReasons(value: Int): BaseResponse<List<RateReasonResponse>> {
        return orderService.getRateComments(value)
    }

    override suspend fun getNearestCars(request: RequestNearestCars): BaseResponse<List<ResponseNearestCar>> {
        return orderService.getNearestCars(request)
    }
}
