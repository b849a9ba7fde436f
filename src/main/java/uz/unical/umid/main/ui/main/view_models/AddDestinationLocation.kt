/*
 * Adds a destination to the destination list by building a new list and then syncing it with the
 * database. A non-negative addDestination puts the new location after that index: with [A,B,C] and
 * 1, the result is [A,B,X,C]. If the index is at or past the list size, no location is added.
 */
package uz.unical.umid.main.ui.main.view_models

import uz.unical.umid.domain.data.model.main.UILocationWithAddress

internal suspend fun MainViewModel.addDestinationLocation(
    addDestination: Int,
    uiLocationWithAddress: UILocationWithAddress
) {
    val newList = arrayListOf<UILocationWithAddress>()
    if (addDestination >= 0) {
        for (i in 0 until destinationLocations.value.size) {
            newList.add(destinationLocations.value[i])
            // insert between i and i + 1
            if (addDestination == i) {
                newList.add(uiLocationWithAddress)
            }
        }
    } else {
        // An empty list, or an active order whose id is "-1", gets the location appended at the
        // end.
        if (destinationLocations.value.isEmpty() || activeOrder.value?.id == "-1") {
            newList.addAll(destinationLocations.value)
            newList.add(uiLocationWithAddress)
        } else {
            // insert before the last destination
            for (i in destinationLocations.value.indices) {
                if (i == destinationLocations.value.size - 1) newList.add(uiLocationWithAddress)
                newList.add(destinationLocations.value[i])
            }
        }
    }
    // Assigning a new list rather than changing the old one lets collectors of the state flow see
    // the update.
    _destinationLocations.value = newList
    syncDestinationsWithDB()
}
