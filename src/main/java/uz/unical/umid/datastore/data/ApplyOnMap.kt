/*
 * Copies the settings through its builder with only the onMap flag replaced, keeping the rest.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyOnMap(onMap: Boolean): UserSettings = toBuilder()
    .setOnMap(onMap)
    .build()
