/*
 * Holds string constants naming three data store files, a settings store name and a sort-order
 * key.
 */
package uz.unical.umid.datastore.utils

object Constants {
    const val SAFETY_DATA_STORE_FILE_NAME = "safety.pb"
    const val USER_PROFILE_DATA_STORE_FILE_NAME = "user_profile.pb"
    const val USER_SETTINGS_DATA_STORE_FILE_NAME = "user_settings.pb"
    const val USER_SETTINGS_NAME = "user_settings"
    const val SORT_ORDER_KEY = "sort_order"
}
