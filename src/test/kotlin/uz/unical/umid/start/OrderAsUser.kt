package uz.unical.umid.start

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.network.data.main.order.request.NetworkLocation
import uz.unical.umid.network.data.main.order.request.RequestOrderCreate

/**
 * Creates an order through the stand-in's REST API as the signed-in user (the token the app stored, the body the
 * app's request model sends) and lets the stand-in's dispatch side accept it; returns the accepted order as the stand-in pushes it.
 */
fun AppStart.acceptedOrderAsUser(): JSONObject {
    val body = Json.encodeToString(RequestOrderCreate.serializer(), RequestOrderCreate(
        "t-economy", listOf("t-economy"), NetworkLocation(41.3111, 69.2797), listOf(NetworkLocation(41.3311, 69.3097)),
        false, false, null, null, null, null, false))
    val id = asUser("POST", "order/create", body) as String
    return AppStart.stub("POST", "stub/orders/$id/accept", "{}")
}

/** Calls the stand-in's REST API as the signed-in user (the token the app stored, a JSON body); returns the answer's data. */
fun asUser(method: String, path: String, body: String): Any {
    val token = runBlocking { DataStoreManager(RuntimeEnvironment.getApplication()).tokend.first() }
    val c = URL(AppStart.stubUrl + path).openConnection() as HttpURLConnection
    c.requestMethod = method; c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json"); c.setRequestProperty("Authorization", "Bearer $token")
    c.outputStream.use { it.write(body.toByteArray()) }
    check(c.responseCode == 200) { "$path answered ${c.responseCode}" }
    return JSONObject(c.inputStream.bufferedReader().readText()).get("data")
}

/** Plays the driver to the end of order [id], so its driver is free for the tests after. */
fun finishOrder(id: String) = listOf("arrive", "start", "finish").forEach { AppStart.stub("POST", "stub/orders/$id/$it", "{}") }
