/*
 * Copies the settings through its builder with only the traffic display flag replaced; other
 * fields stay as they were.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyDisplayTraffic(displayTraffic: Boolean): UserSettings = toBuilder()
    .setDisplayTraffice(displayTraffic)
    .build()
