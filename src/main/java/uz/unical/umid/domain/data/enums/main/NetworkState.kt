/*
 * Network connectivity states paired with whether the state has been shown.
 */
package uz.unical.umid.domain.data.enums.main

/**
 * isShown is a var on a single shared enum instance, so assigning it is seen everywhere that entry
 * is used.
 */
enum class NetworkState(val isConnected: Boolean, var isShown: Boolean) {
    CONNECTED_SHOWN(true, true),
    CONNECTED_NOT_SHOWN(true, false),
    DISCONNECTED(false, true),
    UNINITIALIZED(false, false)
}
