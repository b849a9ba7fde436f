/*
 * Receives push messages in a Firebase messaging service whose dependencies are injected before it
 * starts. Each message's data map is handled off the main thread on the IO dispatcher, first by
 * handleMessage and then by handleNewsAdded.
 */
package uz.unical.umid.main.service

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import uz.unical.umid.core.utils.IODispatcher
import uz.unical.umid.domain.data.mappers.CabLocationUIMapper
import uz.unical.umid.domain.data.mappers.NearestCarMapper
import uz.unical.umid.domain.data.mappers.OrderDomainMapper
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper
import uz.unical.umid.main.data.mappers.NewsMapper
import uz.unical.umid.main.data.repositories.MainRepository
import uz.unical.umid.main.data.repositories.NotificationRepository

/**
 * Push messages: order, chat and nearby-car payloads go to handleMessage, news to handleNewsAdded.
 */
@AndroidEntryPoint
class FCM : Hilt_FCM() {
    /**
     * All lateinit fields are set by inject() in Hilt_FCM.onCreate, before any message callback
     * runs.
     */
    @Inject
    lateinit var mainRepository: MainRepository
    @Inject
    lateinit var orderNotificationManager: OrderNotificationManager
    @Inject
    lateinit var orderDomainMapper: OrderDomainMapper
    @Inject
    lateinit var cabLocationUIMapper: CabLocationUIMapper
    @Inject
    internal lateinit var messageUIDomainMapper: MessageUIDomainMapper
    @Inject
    lateinit var nearestCarMapper: NearestCarMapper
    @Inject
    @IODispatcher
    lateinit var IO: CoroutineDispatcher
    @Inject
    internal lateinit var newsMapper: NewsMapper
    @Inject
    lateinit var notificationRepository: NotificationRepository

    // Same leniency as the repository's decoder: missing or unknown values fall back to defaults
    internal val decoder = Json {
        explicitNulls = false
        coerceInputValues = true
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Each message gets a new scope not tied to the service, so its work can outlive the
        // service; both handlers run in order in that one coroutine and both receive the full data
        // map.
        CoroutineScope(IO).launch {
            handleMessage(message.data)
            handleNewsAdded(message.data)
        }
    }
}
