/*
 * Declares two parallel feeds, news and notifications, each read page by page and each marked seen
 * by id.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.main.order.response.ResponseNews
import uz.unical.umid.network.data.main.order.response.ResponseNotification

interface NotificationPort {
    /**
     * Both paging methods here take limit before page, unlike BalancePort and ChatPort.
     */
    suspend fun getNewsPagin(limit: Int, page: Int): BaseResponse<PagingResponse<ResponseNews>>

    suspend fun seenNews(id: String): BaseResponse<String>

    suspend fun getNotificationPagin(
        limit: Int, page: Int
    ): BaseResponse<PagingResponse<ResponseNotification>>

    suspend fun seenNotification(id: String): BaseResponse<String>


}
