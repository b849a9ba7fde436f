/*
 * Copies the settings through its builder with only the receiveMessage flag replaced, keeping the
 * rest.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyReceiveMessage(receiveMessage: Boolean): UserSettings = toBuilder()
    .setReceiveMessage(receiveMessage)
    .build()
