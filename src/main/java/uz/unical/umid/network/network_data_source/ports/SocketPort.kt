/*
 * Socket contract: listen per key with nullable JSON callbacks, and disconnect either entirely or
 * for one key.
 */
package uz.unical.umid.network.network_data_source.ports

import org.json.JSONObject

interface SocketPort {
    fun listen(key: String, onEmit: (JSONObject?) -> Unit)

    fun disconnectSocket()

    fun disconnectSocket(key: String)
}
