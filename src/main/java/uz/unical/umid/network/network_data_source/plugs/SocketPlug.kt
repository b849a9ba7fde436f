/*
 * Shares one socket.io connection among keyed event handlers: listen attaches a handler and
 * connects on demand. disconnectSocket() removes all handlers and disconnects, while the keyed
 * variant disconnects only once no tracked event still has a handler.
 */
package uz.unical.umid.network.network_data_source.plugs

import io.socket.client.Socket
import io.socket.emitter.Emitter
import javax.inject.Inject
import org.json.JSONObject
import uz.unical.umid.network.network_data_source.ports.SocketPort

class SocketPlug @Inject constructor(
    private val socket: Socket
) : SocketPort {

    companion object {
        const val TAG = "SocketPlug"
    }

    override fun disconnectSocket() {
        socket.off()
        socket.disconnect()
    }

    /**
     * Only these five event names are checked, so a handler on any other event does not keep the
     * socket open.
     */
    private fun haveListeners(): Boolean {
        return when {
            socket.hasListeners("driverLocation") -> true
            socket.hasListeners("updatedOrder") -> true
            socket.hasListeners("newMessage") -> true
            socket.hasListeners("nearDrivers") -> true
            socket.hasListeners("orderReached") -> true
            else -> false
        }
    }

    override fun disconnectSocket(key: String) {
        socket.off(key)
        val haveListeners = haveListeners()
        if (!haveListeners) {
            socket.disconnect()
        }
    }

    override fun listen(
        key: String,
        onEmit: (JSONObject?) -> Unit
    ) {
        // A missing first argument, or one that is not a JSONObject, throws inside the try and is
        // delivered to onEmit as null.
        val emitterListener = Emitter.Listener {
            try {
                onEmit(it[0] as JSONObject)
            } catch (ex: Exception) {
                ex.printStackTrace()
                onEmit(null)
            }
        }

        // Removing the old handlers first means that calling listen twice with the same key
        // replaces the handler instead of adding a second one.
        socket.off(key)
        socket.on(key, emitterListener)
        if (!socket.connected()) {
            socket.connect()
        }
    }
}
