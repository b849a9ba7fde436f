/*
 * Copies the settings through its builder with only the recommendedRides flag replaced, keeping
 * all other fields.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyRecommendedRides(recommendedRides: Boolean): UserSettings = toBuilder()
    .setRecommendedRides(recommendedRides)
    .build()
