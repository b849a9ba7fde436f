/*
 * Runs the app's network stack, built through the same NetworkModule providers, against an HTTP
 * server on the local machine, at the port in STUB_PORT or 3000. Where a test needs a user, signIn
 * logs in, reads the one-time code back from the server and verifies it, leaving the token in
 * Constants.TOKEN for the user calls. The other tests check that a validation error decodes into
 * its fields, that a 401 raises the unauthorized signal, and that a socket event reaches its
 * listener.
 */
package uz.unical.umid.network

import android.os.Looper
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.network.data.auth.request.RequestLogin
import uz.unical.umid.network.data.auth.request.RequestVerify
import uz.unical.umid.network.data.extra.profile.request.RequestUserUpdate
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.di.NetworkModule
import uz.unical.umid.network.network_data_source.plugs.AuthPlug
import uz.unical.umid.network.network_data_source.plugs.SocketPlug
import uz.unical.umid.network.network_data_source.plugs.UserPlug
import uz.unical.umid.network.utils.Constants

@RunWith(RobolectricTestRunner::class)
class NetworkStubTest {

    private val base = "http://127.0.0.1:${System.getenv("STUB_PORT") ?: "3000"}/"
    private val module = NetworkModule()
    /**
     * Built on first use, with Config.BASE_URL set to the local server before any module call
     * builds Retrofit, its client or its interceptors.
     */
    private val retrofit by lazy {
        Config.BASE_URL = base
        val taxi = module.provideTaxiInterceptor()
        module.retrofit(
            module.provideOkhttp(taxi, module.provideChuckerInterceptor(RuntimeEnvironment.getApplication()), module.unAuthInterceptor(), module.safeCallInterceptor()),
            module.moshi()
        )
    }
    private val authPlug by lazy { AuthPlug(module.authService(retrofit)) }
    private val userPlug by lazy { UserPlug(module.userService(retrofit)) }

    /**
     * Clears any token an earlier test left, requests a code and reads it back from the server's
     * stub/otp route. The '+' is sent as %2B because a bare '+' in a query string is read as a
     * space. Verifying the code returns the token, which also stays in Constants.TOKEN.
     */
    private fun signIn(phone: String): String = runBlocking {
        Constants.TOKEN = null
        authPlug.login(RequestLogin(phone))
        val otp = JSONObject(URL("${base}stub/otp?phoneNumber=${phone.replace("+", "%2B")}").readText()).getString("otp")
        authPlug.verify(RequestVerify(phone, otp)).data.token.also { Constants.TOKEN = it }
    }

    @Test
    fun loginVerifyThenTheTokenReachesTheUserCalls() = runBlocking {
        signIn("+998901110001")
        assertEquals("+998901110001", userPlug.getUser().data.phoneNumber)
        assertEquals("Navoiy", userPlug.userUpdate(RequestUserUpdate("Alisher", "Navoiy")).data.lastName)
    }

    @Test
    fun validationErrorIsDecodedIntoItsFields() = runBlocking {
        // If the login is accepted, fail stays null and the !! below fails the test; a rejected
        // login is decoded into a UIState.Fail.
        val fail = try { authPlug.login(RequestLogin("12ab")); null } catch (e: HttpException) { e.error<Unit>() as UIState.Fail }
        assertEquals(ResponseCodes.VALIDATION_ERROR, fail!!.code)
        assertEquals("phoneNumber", fail.dataValidation!!.data!!.single().property)
    }

    @Test
    fun unknownTokenGets401AndSignalsUnauthorized() = runBlocking {
        // Drains any signal an earlier test left, so the check at the end sees only this call's.
        Constants.unauthorizedListener.tryReceive()
        // A 40-character token the server never issued.
        Constants.TOKEN = "x".repeat(40)
        val code = try { userPlug.getUser(); 200 } catch (e: HttpException) { e.code() }
        // Runs the work posted to the main thread before the signal is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(401, code)
        assertEquals(true, Constants.unauthorizedListener.tryReceive().getOrNull())
    }

    @Test
    fun socketEventReachesTheListener() {
        signIn("+998901110002")
        // The user's location is reported before the socket opens; the assertion below then
        // expects at least one driver in the event.
        runBlocking { userPlug.updateUserLocation(NetworkLocation(41.3111, 69.2797)) }
        // The socket goes to the same local server, at its root.
        Config.BASE_URL_SOCKET = base
        Config.SOCKET_ENDPOINT = ""
        val socketPlug = SocketPlug(module.provideSocket(module.provideSocketOkhttp(module.provideTaxiInterceptor(), module.unAuthInterceptor())))
        val latch = CountDownLatch(1)
        var payload: JSONObject? = null
        socketPlug.listen("nearDrivers") { payload = it; latch.countDown() }
        try {
            // Waits up to 10 s. Once await returns true, the listener's write to payload is
            // visible here.
            assertTrue(latch.await(10, TimeUnit.SECONDS))
            assertTrue(payload!!.getJSONObject("data").getJSONArray("drivers").length() > 0)
        } finally {
            // Closed even when an assertion fails, so the connection does not outlive the test.
            socketPlug.disconnectSocket()
        }
    }
}
