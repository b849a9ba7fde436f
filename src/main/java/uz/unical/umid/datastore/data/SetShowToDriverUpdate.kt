/*
 * Returns a copy of the given UserSettings message with only showToDriver replaced; the other
 * fields keep their values.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

internal fun setShowToDriverSettings(
    settings: UserSettings,
    showToDriver: Boolean
): UserSettings = settings
    .toBuilder()
    .setShowToDriver(showToDriver)
    .build()
