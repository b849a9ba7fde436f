/*
 * Waits 404 ms, then sets up directions or removes them; a newer value cancels the wait.
 */
package uz.unical.umid.main.ui.main

import kotlinx.coroutines.delay

internal suspend fun MainScreen.handleCanDraw(canDraw: Boolean) {
    delay(404)
    if (canDraw)
        setUpDirections()
    else
        mapController?.removeDirection()
}
