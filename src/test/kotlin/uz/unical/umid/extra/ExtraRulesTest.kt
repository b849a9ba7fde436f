/*
 * Checks the input rules of the extra-module repositories and paging sources directly, without any
 * screen. Each object under test gets its ports from `port`, a JDK dynamic proxy that hands every
 * call to a lambda with the method name and arguments. By default that lambda throws with the
 * method name, so a case that passes without touching the port shows the rule is applied before
 * any request. Each test runs in `runBlocking` and inspects the emitted `UIState` values or the
 * `LoadResult` of one refresh load.
 */
package uz.unical.umid.extra

import androidx.paging.PagingSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.core.data.UIState
import uz.unical.umid.domain.data.enums.extra.address.AddressType
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.core.data.networking.base.PagingResponse
import uz.unical.umid.domain.data.mappers.CardUIMapper
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper
import uz.unical.umid.extra.data.mappers.AddressUIMapper
import uz.unical.umid.extra.data.paging_source.AddressPagingSource
import uz.unical.umid.extra.data.paging_source.OrderPagingSource
import uz.unical.umid.extra.data.repositories.PaymentRepository
import uz.unical.umid.extra.data.repositories.ProfileRepository
import uz.unical.umid.network.data.extra.address.response.ResponseAddressPaging

@RunWith(RobolectricTestRunner::class)
class ExtraRulesTest {

    /** A port whose every call goes to [answer] with the method name and arguments. */
    private inline fun <reified T> port(noinline answer: (String, Array<Any?>) -> Any? = { m, _ -> error(m) }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m.name, a ?: emptyArray())
        } as T

    /**
     * A first-page load with a null key, a load size of 20 and placeholders disabled.
     */
    private fun refresh() = PagingSource.LoadParams.Refresh<Int>(null, 20, false)

    @Test
    fun cardNumberAndExpiryAreCheckedBeforeTheRequest() = runBlocking {
        // The port here throws on any call, so each `Fail` must come from the repository's own
        // checks. The valid pair only has to start with `Loading`.
        val repo = PaymentRepository(port(), CardUIMapper())
        // The cases are a 15-digit number, a three-character expiry, month 13 and month 00. Each
        // must produce exactly one emission, and it must be `Fail`.
        for ((number, expiry) in listOf("123456781234567" to "12/30", "1234567812345678" to "12/3",
            "1234567812345678" to "13/30", "1234567812345678" to "00/30"))
            assertTrue("$number $expiry", repo.addCard(number, expiry).toList().single() is UIState.Fail)
        assertTrue(repo.addCard("1234567812345678", "12/30").toList().first() is UIState.Loading)
    }

    @Test
    fun namesShorterThanThreeFailOnTheirOwnField() = runBlocking {
        // All three ports throw on use, so a validation failure has to be reached without calling
        // them.
        val repo = ProfileRepository(port(), port(), port(), RuntimeEnvironment.getApplication())
        for ((first, last, field) in listOf(Triple("Al", "Smith", "firstName"), Triple("Alice", "Sm", "lastName"))) {
            // The cast throws if the first emission is anything other than `Fail`. The loop then
            // checks that the single validation entry names the field that was too short.
            val state = repo.updateProfile(first, last).first() as UIState.Fail
            assertEquals(ResponseCodes.VALIDATION_ERROR, state.code)
            assertEquals(field, state.dataValidation?.data?.single()?.property)
        }
    }

    @Test
    fun historyAsksForTheChosenDate() = runBlocking {
        var asked: Any? = "none"
        // The port records its first argument and then throws, so `load` ends in an error that the
        // test ignores. Because `asked` starts as "none", an untouched value shows the call never
        // happened.
        val source = OrderPagingSource(port { _, a -> asked = a[0]; error("offline") }, "2024-05-01", 20, OrderUIDomainMapper())
        source.load(refresh())
        assertEquals("2024-05-01", asked)
    }

    @Test
    fun addressesStartWithHomeAndWorkPlaceholders() = runBlocking {
        // The server answers with an empty page (total 0, no items), so every row in the result
        // comes from the source itself.
        val source = AddressPagingSource(port { _, _ ->
            BaseResponse(true, 200, null, ResponseAddressPaging(null, null, PagingResponse(0, emptyList())), "")
        }, AddressUIMapper(), 20)
        val page = source.load(refresh()) as PagingSource.LoadResult.Page
        assertEquals(listOf(AddressType.HOME, AddressType.WORK), page.data.map { it.type })
        // Both placeholders carry a null id and a null latitude; for example, the page is exactly
        // [HOME, WORK] even though the server returned nothing.
        assertTrue(page.data.all { it.id == null && it.latitude == null })
    }
}
