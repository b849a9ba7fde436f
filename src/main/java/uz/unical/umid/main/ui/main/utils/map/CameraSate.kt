/*
 * Callbacks for map readiness, camera stopping and camera movement starting.
 */
package uz.unical.umid.main.ui.main.utils.map

interface CameraSate {
    fun onMapReady()
    fun onCameraIdle()
    fun onCameraMoveStarted(reason: Int)
}
