/*
 * Holds process-wide mutable state shared between screens: driver locations, nearby cars, chat
 * messages and timing maps keyed by string ids. Fields wrapped in MutableLiveData or
 * MutableStateFlow can be observed. The plain hash maps and vars must be read again by callers,
 * since nothing notifies them of changes.
 */
package uz.unical.umid.domain.utils

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.MutableStateFlow

import uz.unical.umid.domain.data.model.main.UICabLocation
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.data.model.main.UIMessage
import uz.unical.umid.domain.data.model.main.UINearestCar
import uz.unical.umid.domain.utils.ktx.loggerD

object Variables {
    var openLatLng: LatLng? = null
    val driverLocations = MutableLiveData<HashMap<String, UICabLocation>?>(hashMapOf())
    val orderTimes = hashMapOf<String, Long>()
    val destinationTimes = hashMapOf<String, Long>()
    var firstSourceLocation: UILocationWithAddress? = null
    val nearDrivers = MutableStateFlow<List<UINearestCar>>(listOf())
    var lastNearDriversTime: Long = 0

    val newOrderMessagesTimes = hashMapOf<String, Long>()
    var newAdminMessagesTimes: Long = 0
    val newOrderMessages =
        MutableLiveData<HashMap<String, UIMessage?>?>(hashMapOf())
    val newAdminMessages = MutableLiveData<UIMessage?>(null)
    var isInChatScreen = false
    var currentOrderId: String? = null
    var isFirstMainActivity = true
    /**
     * Every assignment is logged before it is stored, so changes to this flag can be traced.
     */
    var canGetSourceLocation = true
        set(value) {
            loggerD("-> canGetSourceLocation UPDATED = $value")
            field = value
        }
}
