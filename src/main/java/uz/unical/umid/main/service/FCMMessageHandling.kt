/*
 * Routes one push payload to a handler chosen by its "key" entry, whose value arrives still
 * wrapped in JSON quotes, so the cases match quoted strings. Each case parses "params" as JSON and
 * decodes its "data" with decoder and a mapper. Every kind except changedDuration also turns the
 * "time" field into a Long and checks it against the last time kept in Variables, either globally
 * or per order, so late or repeated events are dropped. Accepted events update Variables state,
 * mainRepository, or both, and chat messages also raise a notification.
 */
package uz.unical.umid.main.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import kotlinx.serialization.decodeFromString
import org.json.JSONObject
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.SenderEnum
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.network.data.main.order.response.ResponseCabLocation
import uz.unical.umid.network.data.main.order.response.ResponseMessage
import uz.unical.umid.network.data.main.order.response.ResponseNearestCar
import uz.unical.umid.network.data.main.order.response.ResponseOrder
import uz.unical.umid.network.data.main.order.response.ResponseOrderReached

/**
 * Payloads without a "key", or with a key not matched below, are ignored, and a missing "params"
 * ends handling with no effect. A malformed params string or a missing field makes JSONObject
 * throw out of this function.
 */
internal suspend fun FCM.handleMessage(response: Map<String, String>) {
    val key = response["key"] ?: return
    when (key) {
        "\"driverLocation\"" -> {
            val params = response["params"] ?: return
            val jsonObject = JSONObject(params)
            val time = jsonObject.getString("time") ?: throw Exception()
            val data = jsonObject.getString("data")
            val location =
                cabLocationUIMapper.mapToUI(decoder.decodeFromString<ResponseCabLocation>(data))
            location.time = time.formatToLongDate(Utilities.server)
            // The check runs per order. With a stored location at time 1000, an update stamped 900
            // or 1000 is dropped, and one stamped 1200 at the same latitude and longitude is
            // dropped as well.
            val lastCabLocation = Variables.driverLocations.value?.get(location.orderId)
            // Only a newer position that actually moved replaces the stored one
            if ((lastCabLocation?.time ?: 0L) >= location.time ||
                (lastCabLocation != null && lastCabLocation.latitude == location.latitude &&
                        lastCabLocation.longitude == location.longitude)
            ) return
            // The stored map is changed in place and the same instance is posted again, so
            // observers see the new location. If no map is held, nothing is stored.
            val driverLocations = Variables.driverLocations.value
            driverLocations?.put(location.orderId, location)
            Variables.driverLocations.postValue(driverLocations)
        }
        "\"changedDuration\"" -> {
            // No time is read here, so every duration update is applied in arrival order. The
            // order becomes Variables.currentOrderId before the repository stores the remaining
            // duration.
            val params = response["params"] ?: return
            val jsonObject = JSONObject(params)
            val data = jsonObject.getJSONObject("data")
            val orderId = data.getString("orderId")
            val durationLeft = data.getInt("durationLeft")
            Variables.currentOrderId = orderId
            mainRepository.setLeftDuration(
                orderId,
                durationLeft
            )
        }
        "\"nearDrivers\"" -> {
            val params = response["params"] ?: return
            val jsonObject = JSONObject(params)
            val time = jsonObject.getString("time") ?: throw Exception()
            val timestamp = time.formatToLongDate(Utilities.server)
            val data = jsonObject.getJSONObject("data").getString("drivers")
            // A batch must be strictly newer than the last accepted one, so with
            // lastNearDriversTime 5000 a batch stamped 5000 is skipped. An accepted list replaces
            // the previous nearby drivers as a whole.
            if (timestamp <= Variables.lastNearDriversTime) return
            Variables.lastNearDriversTime = timestamp
            Variables.nearDrivers.value =
                nearestCarMapper.mapToUIList(
                    decoder.decodeFromString<List<ResponseNearestCar>>(
                        data
                    )
                )
        }
        "\"newMessage\"" -> {
            val params = response["params"] ?: return
            val jsonObject = JSONObject(params)
            val time = jsonObject.getString("time") ?: throw Exception()
            val data = jsonObject.getString("data")
            val message =
                messageUIDomainMapper.mapToUI(decoder.decodeFromString<ResponseMessage>(data))
            message.time = time.formatToLongDate(Utilities.server)
            // Employee messages share one global last time. Other messages are tracked per
            // orderId, defaulting to 0, so the first message of an order passes.
            val lastMessageTime = if (message.sender == SenderEnum.EMPLOYEE)
                Variables.newAdminMessagesTimes
            else Variables.newOrderMessagesTimes[message.orderId] ?: 0L
            if (lastMessageTime >= message.time) return
            if (message.sender == SenderEnum.EMPLOYEE) {
                mainRepository.setReceiveMessages(true)
                Variables.newAdminMessagesTimes = message.time
                Variables.newAdminMessages.postValue(message)
            } else {
                // A non-employee message without an orderId is not stored, yet it still reaches
                // the notification below.
                if (message.orderId != null) {
                    Variables.newOrderMessagesTimes[message.orderId!!] = message.time
                    val newOrderMessages = Variables.newOrderMessages.value
                    newOrderMessages?.put(message.orderId!!, message)
                    Variables.newOrderMessages.postValue(newOrderMessages)
                }
            }

            // These are passed as arguments to the chatScreen destination: the message's order and
            // driver, and whether it belongs to the admin chat.
            val bundle = Bundle()
            bundle.putString("orderId", message.orderId)
            bundle.putString("driverId", message.driverId)
            bundle.putBoolean("toAdmin", message.sender == SenderEnum.EMPLOYEE)
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // The state updates above have already happened, so disabled notifications suppress
            // only the alert, not the stored message.
            if (!notificationManager.areNotificationsEnabled()) return
            // The fixed message id means each new chat message replaces the previous chat notification.
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent whose arguments
            // become those of the latest message.
            notificationManager.notify(
                OrderNotificationManager.NEW_MESSAGE_NOTIFICATION_ID,
                orderNotificationManager.createNotification(
                    this,
                    getString(uz.unical.umid.core.R.string.new_message),
                    message.text,
                    OrderNotificationManager.MESSAGE_CHANNEL_ID,
                    true,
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
        "\"orderReached\"" -> {
            val params = response["params"] ?: return
            val jsonObject = JSONObject(params)
            val time = jsonObject.getString("time") ?: throw Exception()
            val orderReached = decoder.decodeFromString<ResponseOrderReached>(
                jsonObject.getString("data")
            )
            val timestamp = time.formatToLongDate(Utilities.server)
            // Arrival times are kept per order, not per destination index. If index 1 arrived at
            // 7000, an index 2 arrival stamped 7000 or earlier is dropped.
            if (timestamp <= (Variables.destinationTimes[orderReached.orderId] ?: 0L)) {
                return
            }
            // Recorded here, so the same arrival coming again (push or socket) is dropped above.
            Variables.destinationTimes[orderReached.orderId] = timestamp
            Variables.currentOrderId = orderReached.orderId
            mainRepository.updateDestinationReached(
                orderReached.orderId,
                orderReached.index,
                true
            )
        }
        "\"updatedOrder\"" -> {
            val params = response["params"] ?: return
            val jsonObject = JSONObject(params)
            val time = jsonObject.getString("time") ?: throw Exception()
            val orderDomain =
                orderDomainMapper.mapFromNetwork(
                    decoder.decodeFromString<ResponseOrder>(
                        jsonObject.getString("data")
                    )
                )
            orderDomain.time = time.formatToLongDate(Utilities.server)
            // Equal timestamps count as already seen, so a repeated update carrying the same time
            // is ignored.
            if ((Variables.orderTimes[orderDomain.id] ?: 0L) >= orderDomain.time) {
                return
            }
            Variables.currentOrderId = orderDomain.id
            // A cancellation records the order's timestamp and updates only its state. The order is
            // not reinserted.
            if (orderDomain.state == OrderState.CANCELLED.value) {
                Variables.orderTimes[orderDomain.id] = orderDomain.time
                mainRepository.updateOrderState(orderDomain.id, OrderState.CANCELLED.value)
                return
            }
            // A NO_DRIVERS state clears the stored time, so any later update for this order with a
            // positive timestamp passes the check above. Other states record the time before the
            // order is inserted.
            if (orderDomain.state == OrderState.NO_DRIVERS.value) {
                Variables.orderTimes.remove(orderDomain.id)
            } else Variables.orderTimes[orderDomain.id] = orderDomain.time
            mainRepository.insertOrder(orderDomain)
        }
        else -> return
    }
}
