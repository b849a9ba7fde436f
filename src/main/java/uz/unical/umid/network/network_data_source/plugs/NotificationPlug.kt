/*
 * Implements the notification port over the notification service, forwarding paged loads of news
 * and notifications and the marking of either as seen.
 */
package uz.unical.umid.network.network_data_source.plugs

import javax.inject.Inject
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.network.data.main.order.request.RequestSeenNews
import uz.unical.umid.network.data.main.order.response.ResponseNews
import uz.unical.umid.network.data.main.order.response.ResponseNotification
import uz.unical.umid.network.network_data_source.ports.NotificationPort
import uz.unical.umid.network.services.main.NotificationService

class NotificationPlug @Inject constructor(
    private val notificationService: NotificationService
) : NotificationPort {
    override suspend fun getNewsPagin(
        limit: Int, page: Int
    ): BaseResponse<PagingResponse<ResponseNews>> {
        // Both paged calls take limit before page, the reverse of the other ports here, and pass
        // them on in that order.
        return notificationService.getNewsPagin(limit, page)
    }

    override suspend fun getNotificationPagin(
        limit: Int, page: Int
    ): BaseResponse<PagingResponse<ResponseNotification>> {
        return notificationService.getNotificationPagin(limit, page)
    }

    override suspend fun seenNews(id: String): BaseResponse<String> {
        // News is marked as seen by wrapping the id in a RequestSeenNews body, while
        // seenNotification below hands the bare id to the service.
        return notificationService.seenNews(RequestSeenNews(id))
    }

    override suspend fun seenNotification(id: String): BaseResponse<String> {
        return notificationService.seenNotification(id)
    }
}
