/*
 * Copies the settings through its builder with only the priceDrops flag replaced, keeping the
 * rest.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

fun UserSettings.applyPriceDrops(priceDrops: Boolean): UserSettings = toBuilder()
    .setPriceDrops(priceDrops)
    .build()
