/*
 * Builds notifications and registers the three notification channels they can be posted on. The
 * companion functions create the order, message and news channels on API 26 and later and do
 * nothing below it; on those versions a notification is only shown if the channel its ID names
 * already exists. createNotification turns a title and message into a Notification for a given
 * channel ID. Tapping it opens the main screen through a navigation deep link unless a ready
 * PendingIntent is passed in.
 */
package uz.unical.umid.main.service

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.navigation.NavDeepLinkBuilder
import javax.inject.Inject
import uz.unical.umid.core.utils.Config
import uz.unical.umid.main.R

class OrderNotificationManager @Inject
constructor() {

    // Below API 26 the channelId is ignored, because the older builder has no channel. With
    // autoCancel left false, the notification stays after it is tapped.
    fun createNotification(context: Context, title: String, message: String, channelId: String, autoCancel: Boolean = false, newIntent: PendingIntent? = null): Notification {
        // With no newIntent, this builds a back stack that ends at mainScreen of main_nav_graph,
        // with no arguments. Request code 0 with FLAG_UPDATE_CURRENT makes every default intent
        // refer to the same PendingIntent and update it in place. FLAG_IMMUTABLE gives the
        // explicit mutability that Android 12 and later require.
        val intent = newIntent ?: NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_nav_graph)
                .setDestination(R.id.mainScreen)
                .setArguments(null)
                .createTaskStackBuilder().getPendingIntent(0,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Both branches set the same fields; only the builder constructor differs by API level.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationBuilder = Notification.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(intent)
                    .setAutoCancel(autoCancel)
                    .setSmallIcon(Config.NOTIFICATION_ICON)
            notificationBuilder.build()
        } else {
            val notificationBuilder = Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(intent)
                    .setAutoCancel(autoCancel)
                    .setSmallIcon(Config.NOTIFICATION_ICON)
            notificationBuilder.build()
        }

    }

    companion object {
        const val NEW_ORDER_NOTIFICATION_ID = 1

        const val NEW_MESSAGE_NOTIFICATION_ID = 2

        const val ORDER_CHANNEL_ID = "channel_order"

        /**
         * IMPORTANCE_LOW puts order notifications in the shade without sound or a heads-up popup.
         * Once a channel ID exists, a later call with the same ID can update its name and
         * description but not its importance, sound or vibration. Changing those here therefore
         * has no effect on devices where the channel already exists.
         */
        @Suppress("DEPRECATION")
        fun createOrderChannel(application: Application, canVibrate: Boolean = false) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = application.getString(uz.unical.umid.core.R.string.channel_name_order)
                val descriptionText = application.getString(uz.unical.umid.core.R.string.channel_description_order)
                val importance = NotificationManager.IMPORTANCE_LOW
                val mChannel = NotificationChannel(ORDER_CHANNEL_ID, name, importance)
                mChannel.description = descriptionText
                // The first value is the delay before vibrating, and after that on and off times
                // alternate: wait 1 s, vibrate 1 s, pause 1 s. A non-null pattern also turns
                // vibration on for the channel.
                if (canVibrate) mChannel.vibrationPattern = longArrayOf(1000, 1000, 1000)
                val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        const val MESSAGE_CHANNEL_ID = "channel_message"

        /**
         * IMPORTANCE_HIGH lets message notifications make sound and appear as heads-up. The badge
         * is turned off, so they add no dot to the launcher icon.
         */
        @Suppress("DEPRECATION")
        fun createMessageChannel(application: Application, canVibrate: Boolean = false) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = application.getString(uz.unical.umid.core.R.string.channel_name_message)
                val descriptionText = application.getString(uz.unical.umid.core.R.string.channel_description_message)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(MESSAGE_CHANNEL_ID, name, importance)
                mChannel.description = descriptionText
                if (canVibrate) mChannel.vibrationPattern = longArrayOf(1000, 1000, 1000)
                val attributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                mChannel.setShowBadge(false)
                val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        const val NEWS_CHANNEL_ID = "channel_news"

        /**
         * Uses the same high importance as messages, but news notifications show a badge and play
         * the bundled new_order sound instead of the default one.
         */
        @Suppress("DEPRECATION")
        fun createNewsChannel(application: Application, canVibrate: Boolean = false) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = application.getString(uz.unical.umid.core.R.string.channel_name_news)
                val descriptionText = application.getString(uz.unical.umid.core.R.string.channel_description_news)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(NEWS_CHANNEL_ID, name, importance)
                mChannel.description = descriptionText
                if (canVibrate) mChannel.vibrationPattern = longArrayOf(1000, 1000, 1000)
                val attributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                mChannel.setShowBadge(true)
                mChannel.setSound(Uri.parse("android.resource://${application.applicationContext.packageName}/${R.raw.new_order}"), attributes)
                val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }
}
