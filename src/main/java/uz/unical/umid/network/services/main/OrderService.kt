/*
 * Declares the Retrofit calls behind ordering a ride. It covers route directions, tariffs and
 * nearby drivers before ordering, and creating, cancelling, rating and updating an order. It also
 * reads active orders, history and single orders, and registers the push token. Each call suspends
 * and returns its payload inside BaseResponse.
 */
package uz.unical.umid.network.services.main

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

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

interface OrderService {

    /**
     * A POST with a request body is used for this read-style call; getTariffs and getNearestCars
     * follow the same pattern.
     */
    @POST("direction")
    suspend fun getDirection(@Body request: RequestDirection): BaseResponse<ResponseDirection>

    /**
     * date is nullable, and Retrofit leaves a null query parameter out entirely. So date=null,
     * limit=10, page=1 sends orders/history?limit=10&page=1.
     */
    @GET("orders/history")
    suspend fun getOrderHistoryByDate(
        @Query("date") date: String?,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): BaseResponse<PagingResponse<ResponseOrder>>

    /**
     * Returns active orders as a plain list with no paging, so zero or several entries are
     * possible.
     */
    @GET("orders")
    suspend fun activeOrder(): BaseResponse<List<ResponseOrder>>

    @POST("tariffs")
    suspend fun getTariffs(@Body request: RequestTariffs): BaseResponse<List<ResponseTariff>>

    @POST("drivers/near")
    suspend fun getNearestCars(@Body request: RequestNearestCars): BaseResponse<List<ResponseNearestCar>>

    @GET("reasons")
    suspend fun getReasons(): BaseResponse<List<ReasonResponse>>

    /**
     * Creation returns only a String payload, not a ResponseOrder.
     */
    @POST("order/create")
    suspend fun createOrder(@Body order: RequestOrderCreate): BaseResponse<String>

    /**
     * The rating value fills the path, e.g. 4 requests rate-comments/4.
     */
    @GET("rate-comments/{value}")
    suspend fun getRateComments(@Path("value") value: Int): BaseResponse<List<RateReasonResponse>>

    @POST("order/rate")
    suspend fun rateOrder(@Body requestRateOrder: RequestOrderRate): BaseResponse<String>

    @POST("order/cancel")
    suspend fun cancelOrder(@Body requestOrderCancel: RequestOrderCancel): BaseResponse<String>

    /**
     * Both order updates use PUT and return only a String payload.
     */
    @PUT("order/update/payment-type")
    suspend fun updateOrderPaymentType(
        @Body requestOrderCancel: RequestUpdateOrderPaymentType
    ): BaseResponse<String>

    @PUT("order/update/locations")
    suspend fun updateOrderLocations(
        @Body requestOrderCancel: RequestUpdateOrderLocation
    ): BaseResponse<String>

    /**
     * Fetches one order by id, e.g. order/abc for orderId "abc".
     */
    @GET("order/{id}")
    suspend fun getOrderById(@Path("id") orderId: String): BaseResponse<ResponseOrder>

    /**
     * Sends the push token to user/fcm, even though the call is declared in this order interface.
     */
    @PUT("user/fcm")
    suspend fun setToken(@Body token: RequestSetToken): BaseResponse<String>

    /**
     * The argument fills the {id} segment of driver/OrderLocation/{id}, and the result is a
     * ResponseCabLocation.
     */
    @GET("driver/OrderLocation/{id}")
    suspend fun getDriverLocationByOrderId(@Path("id") driverId: String): BaseResponse<ResponseCabLocation>
}
