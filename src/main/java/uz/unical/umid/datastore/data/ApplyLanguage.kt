/*
 * Copies the settings through its builder with only the language string replaced, keeping the
 * rest.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyLanguage(lang: String): UserSettings = toBuilder().setLanguage(lang).build()
