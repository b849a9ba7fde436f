package uz.unical.umid.main

import com.google.firebase.messaging.RemoteMessage
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.domain.data.mappers.AddressByTextEntityMapper
import uz.unical.umid.domain.data.mappers.AddressByTextUIMapper
import uz.unical.umid.domain.data.mappers.CabLocationUIMapper
import uz.unical.umid.domain.data.mappers.CardUIMapper
import uz.unical.umid.domain.data.mappers.LocationDomainMapper
import uz.unical.umid.domain.data.mappers.NearestCarMapper
import uz.unical.umid.domain.data.mappers.OrderDomainMapper
import uz.unical.umid.domain.data.mappers.OrderEntityMapper
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper
import uz.unical.umid.domain.data.mappers.SafetyUIMapper
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.main.data.mappers.AdditionalFeatureMapper
import uz.unical.umid.main.data.mappers.DirectionUIMapper
import uz.unical.umid.main.data.mappers.LocationUIMapper
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper
import uz.unical.umid.main.data.mappers.RateEntityMapper
import uz.unical.umid.main.data.mappers.TariffUIMapper
import uz.unical.umid.main.data.repositories.MainRepository
import uz.unical.umid.main.service.FCM
import uz.unical.umid.main.service.handleMessage
import uz.unical.umid.main.service.handleNewsAdded
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug
import uz.unical.umid.network.network_data_source.plugs.SettingPlug

/** Push payloads as FCM hands them over: each `key` reaches its handler, repeats are dropped. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            calls += m.name to a?.toList().orEmpty()
            if (m.name == "toString") "stub" else null
        } as T

    private fun fcm() = FCM().apply {
        mainRepository = MainRepository(
            stub(), stub(), stub(), stub(), stub(), stub(), TariffUIMapper(AdditionalFeatureMapper()), CardUIMapper(),
            LocationUIMapper(), AddressByTextUIMapper(), AddressByTextEntityMapper(),
            DirectionUIMapper(LocationUIMapper(), LocationDomainMapper()), stub(), stub(), stub(), stub(),
            CabLocationUIMapper(), OrderDomainMapper(), OrderEntityMapper(), OrderUIDomainMapper(), RateEntityMapper(),
            NearestCarMapper(), MessageUIDomainMapper(), SafetyUIMapper(), SettingPlug(stub()), NotificationPlug(stub()),
            stub(), RuntimeEnvironment.getApplication()
        )
        nearestCarMapper = NearestCarMapper()
    }

    /** The data map as the FCM service receives it: the key keeps its JSON quotes. */
    private fun push(key: String, params: String) =
        RemoteMessage.Builder("test@fcm").setData(mapOf("key" to "\"$key\"", "params" to params)).build().data

    @Test
    fun changedDurationSavesDurationLeft() = runBlocking {
        fcm().handleMessage(push("changedDuration", """{"data":{"orderId":"o1","durationLeft":7}}"""))
        assertEquals(listOf<Any?>("o1", 7), calls.single { it.first == "setLeftDuration" }.second.take(2))
        assertEquals("o1", Variables.currentOrderId)
    }

    @Test
    fun orderReachedTwiceIsHandledOnce() = runBlocking {
        val reached = push("orderReached", """{"time":"2026-01-01T10:00:00.000Z","data":{"_id":"r1","index":0}}""")
        val fcm = fcm()
        fcm.handleMessage(reached)
        fcm.handleMessage(reached)
        assertEquals(1, calls.count { it.first == "getOrderById" })
    }

    @Test
    fun nearDriversTakeOnlyANewerBatch() = runBlocking {
        Variables.lastNearDriversTime = 0
        val fcm = fcm()
        fcm.handleMessage(push("nearDrivers", """{"time":"2026-01-01T10:00:01.000Z","data":{"drivers":[{"_id":"d1"}]}}"""))
        fcm.handleMessage(push("nearDrivers", """{"time":"2026-01-01T10:00:00.000Z","data":{"drivers":[]}}"""))
        assertEquals(listOf("d1"), Variables.nearDrivers.value.map { it.id })
    }

    @Test
    fun newsHandlerLeavesOtherKeysAlone() = runBlocking {
        // notificationRepository is never set: touching it would throw
        fcm().handleNewsAdded(push("changedDuration", """{"data":{"orderId":"o2","durationLeft":1}}"""))
        assertEquals(emptyList<Pair<String, List<Any?>>>(), calls)
    }
}
