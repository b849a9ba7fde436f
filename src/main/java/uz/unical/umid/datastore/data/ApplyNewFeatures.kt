/*
 * Copies the settings through its builder with only the newFeatures flag replaced, keeping the
 * rest.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyNewFeatures(newFeatures: Boolean): UserSettings = toBuilder()
    .setNewFeatures(newFeatures)
    .build()
