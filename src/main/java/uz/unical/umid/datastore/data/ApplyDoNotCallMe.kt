/*
 * Copies the settings through its builder with only the dontCallMe flag changed, keeping the rest.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyDoNotCallMe(doNotCallMe: Boolean): UserSettings = toBuilder()
    .setDontCallMe(doNotCallMe)
    .build()
