/*
 * Follows the NetworkState that ConnectivityLiveData derives from network callbacks: only a
 * reconnection after a loss is to be shown, not the first connection or a repeated one. The
 * callback is registered once the first observer attaches and unregistered when it leaves, and
 * each event is followed by draining the main looper before the value is read.
 */
package uz.unical.umid.domain

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import uz.unical.umid.domain.data.enums.main.NetworkState
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData

@RunWith(RobolectricTestRunner::class)
class ConnectivityLiveDataTest {

    @Test
    fun reconnectAfterLossIsShownAndFirstConnectIsNot() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val liveData = ConnectivityLiveData(context)
        // Before any observer or callback the value is UNINITIALIZED.
        assertEquals(NetworkState.UNINITIALIZED, liveData.value)

        val observer = Observer<NetworkState> {}
        liveData.observeForever(observer)
        // Observing registers exactly one network callback with the connectivity service.
        val callback = manager.networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        // Fires one callback event and drains the main looper, so a posted value has landed before
        // it is read.
        fun state(event: ConnectivityManager.NetworkCallback.() -> Unit): NetworkState? {
            callback.event()
            shadowOf(Looper.getMainLooper()).idle()
            return liveData.value
        }
        assertEquals(NetworkState.CONNECTED_NOT_SHOWN, state { onAvailable(network) })
        assertEquals(NetworkState.DISCONNECTED, state { onLost(network) })
        assertEquals(NetworkState.CONNECTED_SHOWN, state { onAvailable(network) })
        // Another availability without a loss in between is no longer shown.
        assertEquals(NetworkState.CONNECTED_NOT_SHOWN, state { onAvailable(network) })

        liveData.removeObserver(observer)
        // Removing the only observer unregisters the callback.
        assertTrue(manager.networkCallbacks.isEmpty())
    }
}
