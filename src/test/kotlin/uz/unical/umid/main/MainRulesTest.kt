/*
 * Checks rules of main's code with Robolectric supplying the Application: MainViewModel's
 * destination editing and route state, NotificationPagingSource's page keys, TariffStateEnum's
 * string lookup, and UserService's sound. Dependencies are java.lang.reflect.Proxy stubs made by
 * stub(). Each stub records every call in the calls list and returns answer's result, so a test
 * can assert both the outcome and the arguments passed on. JUnit makes a new instance for each
 * test, so calls starts empty in each one.
 */
package uz.unical.umid.main

import androidx.paging.PagingSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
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
import uz.unical.umid.domain.data.model.main.UILocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.main.data.enums.TariffStateEnum
import uz.unical.umid.main.data.mappers.AdditionalFeatureMapper
import uz.unical.umid.main.data.mappers.DirectionUIMapper
import uz.unical.umid.main.data.mappers.LocationUIMapper
import uz.unical.umid.main.data.mappers.LocationWithAddressUIMapper
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper
import uz.unical.umid.main.data.mappers.NotificationMapper
import uz.unical.umid.main.data.mappers.RateEntityMapper
import uz.unical.umid.main.data.mappers.TariffUIMapper
import uz.unical.umid.main.data.models.UIDirection
import uz.unical.umid.main.data.paging_source.NotificationPagingSource
import uz.unical.umid.main.data.repositories.MainRepository
import uz.unical.umid.main.ui.main.view_models.MainViewModel
import uz.unical.umid.main.ui.main.view_models.handleGoDirectionState
import uz.unical.umid.network.data.main.order.response.ResponseNotification
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug
import uz.unical.umid.network.network_data_source.plugs.SettingPlug

@RunWith(RobolectricTestRunner::class)
class MainRulesTest {

    /** Every call of an interface stub is recorded; answer gives its result (null by default). */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * The reified T gives the interface to implement. A stub whose method has a primitive return
     * type needs an answer that is not null, since a Proxy cannot turn null into a primitive.
     */
    private inline fun <reified T> stub(noinline answer: (String, List<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            val args = a?.toList().orEmpty()
            calls += m.name to args
            // toString is answered directly, so printing a stub neither reaches answer nor returns
            // null.
            if (m.name == "toString") "stub" else answer(m.name, args)
        } as T

    /**
     * Interface-typed parameters get recording stubs and mapper parameters get real mappers, all
     * given in the order of MainRepository's constructor.
     */
    private fun viewModel(): MainViewModel {
        val app = RuntimeEnvironment.getApplication()
        // SettingPlug and NotificationPlug are real classes wrapped around stubs, so calls through
        // them are still recorded.
        val repo = MainRepository(
            stub(), stub(), stub(), stub(), stub(), stub(), TariffUIMapper(AdditionalFeatureMapper()), CardUIMapper(),
            LocationUIMapper(), AddressByTextUIMapper(), AddressByTextEntityMapper(),
            DirectionUIMapper(LocationUIMapper(), LocationDomainMapper()), stub(), stub(), stub(), stub(),
            CabLocationUIMapper(), OrderDomainMapper(), OrderEntityMapper(), OrderUIDomainMapper(), RateEntityMapper(),
            NearestCarMapper(), MessageUIDomainMapper(), SafetyUIMapper(), SettingPlug(stub()), NotificationPlug(stub()),
            stub(), app
        )
        return MainViewModel(repo, LocationWithAddressUIMapper(), app)
    }

    /**
     * Every location has the same coordinates, so the address is the only thing that tells them
     * apart in the assertions.
     */
    private fun loc(name: String) = UILocationWithAddress(41.0, 69.0, name, false)

    @Test
    fun destinationsEditedByIndexIncludingMinusOne() {
        val vm = viewModel()
        // On an empty list, -1 simply adds the stop.
        vm.addDestination(loc("A"), -1)
        assertEquals(listOf("A"), vm.destinationLocations.value.map { it.address })
        // Index 0 puts the new stop right after the first one: B gives A, B, and then X at 0 gives
        // A, X, B.
        vm.addDestination(loc("B"), 0)
        vm.addDestination(loc("X"), 0)
        assertEquals(listOf("A", "X", "B"), vm.destinationLocations.value.map { it.address })
        // With no draft order, -1 on a filled list goes before the last stop.
        vm.addDestination(loc("Y"), -1)
        // With four stops now, Y sits third, before B.
        assertEquals(listOf("A", "X", "Y", "B"), vm.destinationLocations.value.map { it.address })
        // Each edit is written to the draft order's row.
        assertEquals(listOf("-1", 4), calls.last { it.first == "updateDestinationLocations" }.second.take(2)
            .let { listOf(it[0], (it[1] as List<*>).size) })
    }

    @Test
    fun routeStateKeepsRouteAndResetsLoadState() = runBlocking {
        val vm = viewModel()
        val route = UIDirection(listOf(UILocation(41.0, 69.0), UILocation(41.1, 69.1)), emptyList(), 1.0, 2.0)
        // Under runBlocking the launched coroutine runs only once this one yields, which lets the
        // state be read while the handler is suspended.
        val job = launch { vm.handleGoDirectionState(UIState.Success(route)) }
        yield()
        // While the handler is suspended, the load state holds the Success.
        assertTrue(vm.goDirectionLoadState.value is UIState.Success)
        job.join()
        assertEquals(route, vm.uiDirectionState.value)
        // After it finishes, the route is kept and the load state is reset to null.
        assertNull(vm.goDirectionLoadState.value)
        val fail = launch { vm.handleGoDirectionState(UIState.Fail()) }
        yield()
        // A Fail goes to the load state in the same way while the handler runs.
        assertTrue(vm.goDirectionLoadState.value is UIState.Fail)
        fail.join()
    }

    @Test
    fun notificationPagingFollowsTheKey() = runBlocking {
        val item = ResponseNotification("n", "2024-01-01 10:00:00", "", 1, ResponseNotification.Transaction("t", 5), "t")
        // The stub reads the page from the call's second argument. Pages 1 and 2 return two items
        // and page 3 returns one, with a total of 5.
        val source = NotificationPagingSource(2, 1, NotificationPlug(stub { _, a ->
            val page = a[1] as Int
            BaseResponse(true, 200, null, PagingResponse(5, if (page < 3) listOf(item, item) else listOf(item)), "")
        }), NotificationMapper())
        // A refresh with a null key asks for page 1 and gives 2 as the next key.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(2, first.nextKey)
        assertEquals(1, calls.last().second[1])
        val second = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(3, second.nextKey)
        // Page 3 brings the count to 2 + 2 + 1 = 5, the total, and the source gives no next key.
        val last = source.load(PagingSource.LoadParams.Append(3, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(3, calls.last().second[1])
        assertNull(last.nextKey)
    }

    @Test
    fun tariffStateMapsByExactValue() {
        // tariffState is an extension declared inside TariffStateEnum's companion, so it is called
        // within with(TariffStateEnum).
        fun state(s: String) = with(TariffStateEnum) { s.tariffState }
        assertEquals(TariffStateEnum.ACTIVE, state("active"))
        // The match is case-sensitive, so "Active" is not ACTIVE.
        assertEquals(TariffStateEnum.INACTIVE, state("Active"))
    }

    /** The new-order service plays its looping sound while it runs. */
    @Test
    fun newOrderServicePlaysItsSound() {
        // ShadowMediaPlayer throws on a data source it has no MediaInfo for, so every source gets
        // an empty one.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo() }
        val service = org.robolectric.Robolectric.buildService(uz.unical.umid.main.service.UserService::class.java).create().get()
        // Only create() has run, with no startCommand, so the player must already be playing and
        // looping after onCreate; it is read from the private mediaPlayer field.
        val player = service.javaClass.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(service) as android.media.MediaPlayer
        assertTrue(player.isPlaying && player.isLooping)
    }
}
