/*
 * Handles the "newsAdded" push and ignores all other keys. The decoded news item is first saved
 * through notificationRepository. Only then, if notifications are allowed, is a notification shown
 * that opens newsDetailScreen for that item.
 */
package uz.unical.umid.main.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.navigation.NavDeepLinkBuilder
import kotlinx.serialization.decodeFromString
import org.json.JSONObject
import uz.unical.umid.main.data.mappers.toTable
import uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailScreenArgs
import uz.unical.umid.network.data.main.order.response.ResponseNews

internal suspend fun FCM.handleNewsAdded(response: Map<String, String>) {
    if (response["key"] == "\"newsAdded\"") {
        val params = response["params"] ?: return
        val data = JSONObject(params).getString("data")
        val news = decoder.decodeFromString<ResponseNews>(data)
        notificationRepository.insertNews(listOf(news.toTable()))
        val notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // areNotificationsEnabled exists only from API 24, so older versions always go on to
        // notify. The news stays saved either way.
        if (Build.VERSION.SDK_INT >= 24 && !notificationManager.areNotificationsEnabled()) return
        // news.incrementalId serves as both request code and notification id. Each news item
        // therefore keeps its own PendingIntent and notification instead of replacing the previous
        // one, as chat messages do.
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
            .setGraph(uz.unical.umid.navigation.R.navigation.umid_user_nav_graph)
            .setDestination(uz.unical.umid.main.R.id.newsDetailScreen)
            .setArguments(NewsDetailScreenArgs(news.id).toBundle())
            .createTaskStackBuilder()
            .getPendingIntent(
                news.incrementalId,
                PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= 23) {
                    // FLAG_IMMUTABLE exists only from API 23, so older versions pass no extra
                    // flag.
                    PendingIntent.FLAG_IMMUTABLE
                } else 0
            )
        notificationManager.notify(
            news.incrementalId,
            orderNotificationManager.createNotification(
                applicationContext,
                news.title,
                news.content,
                OrderNotificationManager.NEWS_CHANNEL_ID,
                true,
                pendingIntent
            )
        )
    }
}
