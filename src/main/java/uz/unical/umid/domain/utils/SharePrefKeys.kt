/*
 * Holds the key strings used for shared preference entries.
 */
package uz.unical.umid.domain.utils

object SharePrefKeys {
    const val KEY_UI_THEME = "app_theme"
}
