package uz.unical.umid.domain.data.networkState

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import uz.unical.umid.domain.data.enums.main.NetworkState
import javax.inject.Inject

/**
 * UNINITIALIZED until the first callback; DISCONNECTED on a loss; CONNECTED_SHOWN when the network
 * comes back after a loss, CONNECTED_NOT_SHOWN when it is there with no loss before.
 */
class ConnectivityLiveData @Inject constructor(context: Context) : LiveData<NetworkState>(NetworkState.UNINITIALIZED) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Set on the callback's thread, so a loss is not missed before its value is posted. */
    private var wasLost = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(if (wasLost) NetworkState.CONNECTED_SHOWN else NetworkState.CONNECTED_NOT_SHOWN)
            wasLost = false
        }

        override fun onLost(network: Network) {
            wasLost = true
            postValue(NetworkState.DISCONNECTED)
        }
    }

    override fun onActive() {
        super.onActive()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
