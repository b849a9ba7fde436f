/*
 * Returns a copy of the given UserSettings message with only stock replaced; the other fields keep
 * their values.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings

internal fun setStockSettings(
    settings: UserSettings,
    stock: Boolean
): UserSettings = settings
    .toBuilder()
    .setStock(stock)
    .build()
