/*
 * Runs as a foreground service that, on creation, subscribes to repository listeners for cab
 * locations, order states, destination arrivals, remaining durations and new messages. Events for
 * locations, order states, arrivals and messages are checked against timestamps kept in Variables,
 * so stale or repeated ones are dropped. Accepted events either update shared LiveData in
 * Variables or are written through the repository inside lifecycleScope coroutines. New messages
 * also raise a notification that deep-links to the chat screen. onStartCommand promotes the
 * service to the foreground each time it is started, and onDestroy disconnects two of the
 * listeners and clears the current order id.
 */
package uz.unical.umid.main.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.SenderEnum
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.main.data.repositories.MainRepository
import javax.inject.Inject

@AndroidEntryPoint
class OrderStateService : Hilt_OrderStateService() {
    @Inject
    lateinit var mainRepository: MainRepository
    @Inject
    lateinit var orderNotificationManager: OrderNotificationManager
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Above API 33 the foreground call also passes the special-use service type; lower levels
        // use the two-argument form. Both branches post the same order notification under
        // NEW_ORDER_NOTIFICATION_ID.
        if (Build.VERSION.SDK_INT > 33){
            startForeground(OrderNotificationManager.NEW_ORDER_NOTIFICATION_ID, orderNotificationManager.createNotification(this, getString(
                uz.unical.umid.core.R.string.order), getString(uz.unical.umid.core.R.string.order_created), OrderNotificationManager.ORDER_CHANNEL_ID), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        }
        else{
            startForeground(OrderNotificationManager.NEW_ORDER_NOTIFICATION_ID, orderNotificationManager.createNotification(this, getString(
                uz.unical.umid.core.R.string.order), getString(uz.unical.umid.core.R.string.order_created), OrderNotificationManager.ORDER_CHANNEL_ID))
        }

        // The restart mode is whatever the base service returns.
        return super.onStartCommand(intent, flags, startId)
    }
    override fun onCreate() {
        super.onCreate()
        mainRepository.listenCabLocation{uiCabLocation->
            val location = Variables.driverLocations.value?.get(uiCabLocation.orderId)
            // With no stored location, time is 0 and the stored coordinates are null, so the first
            // location for an order passes if its time is positive. Example: stored time 100 and
            // incoming time 120 at the same coordinates is ignored, but at new coordinates it
            // replaces the entry.
            val time = location?.time?:0L
            // Only newer locations that actually moved are posted
            if (time < uiCabLocation.time && (location?.latitude != uiCabLocation.latitude || location?.longitude != uiCabLocation.longitude)){
                // The existing map is changed in place and then reposted so that observers of
                // driverLocations are notified.
                val map = Variables.driverLocations.value?.apply {
                    put(uiCabLocation.orderId, uiCabLocation)
                }
                Variables.driverLocations.postValue(map)
            }
        }
        mainRepository.listenOrderState{entityOrder->
            val time = Variables.orderTimes[entityOrder.id]?:0
            if (time < entityOrder.time){
                // Any accepted state event makes its order the current one.
                Variables.currentOrderId = entityOrder.id
                if (entityOrder.state == OrderState.CANCELLED.value){
                    // Cancelled orders keep their time, so an older event for the same id is
                    // still dropped above.
                    Variables.orderTimes[entityOrder.id] = entityOrder.time
                    lifecycleScope.launch {
                        mainRepository.updateOrderState(entityOrder.id, OrderState.CANCELLED.value)
                    }
                }
                else{
                    if (entityOrder.state == OrderState.NO_DRIVERS.value){
                        // Removing the stored time resets the check to 0, so any later event for
                        // this id with a positive time is accepted again, even if it is older.
                        Variables.orderTimes.remove(entityOrder.id)
                    }
                    else{
                        Variables.orderTimes[entityOrder.id] = entityOrder.time
                    }
                    lifecycleScope.launch {
                        // Non-cancelled states store the whole order, whereas cancellation only
                        // updates the state field.
                        mainRepository.insertOrder(entityOrder)
                    }
                }
            }
        }

        mainRepository.listenOrderReached{uiOrderReached ->
            val time = Variables.destinationTimes[uiOrderReached.orderId]?:0
            if (time < uiOrderReached.time){
                // Recorded so a repeated arrival event is dropped above
                Variables.destinationTimes[uiOrderReached.orderId] = uiOrderReached.time
                lifecycleScope.launch {
                    Variables.currentOrderId = uiOrderReached.orderId
                    mainRepository.updateDestinationReached(uiOrderReached.orderId, uiOrderReached.index, true)
                }
            }
        }

        // Duration updates have no timestamp check, so every one is written.
        mainRepository.listenOrderDuration{orderId, duration ->
            lifecycleScope.launch {
                Variables.currentOrderId = orderId
                mainRepository.setLeftDuration(orderId, duration)
            }
        }

        mainRepository.listenNewMessage{uiNewMessage->
            val time = if (uiNewMessage?.sender == SenderEnum.EMPLOYEE) Variables.newAdminMessagesTimes else Variables.newOrderMessagesTimes[uiNewMessage?.orderId]?:0
            if (uiNewMessage != null && uiNewMessage.time > time
            ){
                if (uiNewMessage.sender == SenderEnum.EMPLOYEE){
                    lifecycleScope.launch {
                        mainRepository.setReceiveMessages(true)
                    }
                    Variables.newAdminMessagesTimes = uiNewMessage.time
                    Variables.newAdminMessages.postValue(uiNewMessage)
                }
                else{
                    // An order message without an order id updates no shared state but still
                    // reaches the notification below.
                    if (uiNewMessage.orderId != null){
                        Variables.newOrderMessagesTimes[uiNewMessage.orderId!!] = uiNewMessage.time
                        val newOrderMessages = Variables.newOrderMessages.value
                        newOrderMessages?.put(uiNewMessage.orderId!!, uiNewMessage)
                        Variables.newOrderMessages.postValue(newOrderMessages)
                    }
                }
                // These arguments are passed to the chat destination, and toAdmin is true only for
                // EMPLOYEE messages.
                val bundle = Bundle().apply {
                    putString("orderId", uiNewMessage.orderId)
                    putString("driverId", uiNewMessage.driverId)
                    putBoolean("toAdmin", uiNewMessage.sender == SenderEnum.EMPLOYEE)
                }
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // areNotificationsEnabled exists only from API 24, so on older levels the
                // notification is posted without checking.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || notificationManager.areNotificationsEnabled()) {
                    // The fixed message id and request code 0 mean each new message replaces the previous
                    // notification, and FLAG_UPDATE_CURRENT makes the shared intent carry the
                    // latest bundle.
                    notificationManager.notify(
                        OrderNotificationManager.NEW_MESSAGE_NOTIFICATION_ID, orderNotificationManager.createNotification(this,
                            getString(uz.unical.umid.core.R.string.new_message),
                            uiNewMessage.text, OrderNotificationManager.MESSAGE_CHANNEL_ID, true,
                            NavDeepLinkBuilder(this)
                                .setGraph(uz.unical.umid.navigation.R.navigation.umid_user_nav_graph)
                                .setDestination(uz.unical.umid.main.R.id.chatScreen)
                                .setArguments(bundle)
                                .createTaskStackBuilder()
                                .getPendingIntent(
                                    0,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                        )
                    )
                }
            }
        }
    }
    override fun onDestroy() {
        // These calls disconnect the order-state and cab-location subscriptions, and clearing
        // currentOrderId stops shared code from seeing an order as current after the service ends.
        mainRepository.disconnectOrderState()
        mainRepository.disconnectCabLocation()
        Variables.currentOrderId = null
        super.onDestroy()
    }
}
