/*
 * Copies the settings through its builder with only the partnerPrograms flag replaced, keeping the
 * rest.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyPartnerPrograms(partnerPrograms: Boolean): UserSettings = toBuilder()
    .setPartnerPrograms(partnerPrograms)
    .build()
