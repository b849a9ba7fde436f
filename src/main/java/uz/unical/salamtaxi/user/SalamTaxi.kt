/*
 * Fills the process-wide Config fields at each application start: the server, socket and privacy
 * links come from the app's string resources, the build time and app id from the package manager,
 * and the phone prefix, currency, colour, icons and language list are fixed values or resource ids
 * from the core module.
 */
package uz.unical.salamtaxi.user

import dagger.hilt.android.HiltAndroidApp
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.R as core_R

/**
 * The application: sets [Config] from the app's resources (res/values/config.xml), then lets the
 * Hilt base inject it before [uz.unical.umid.main.ui.BaseApplication] starts.
 */
@HiltAndroidApp
class SalamTaxi : Hilt_SalamTaxi() {

    override fun onCreate() {
        Config.BASE_URL = getString(R.string.base_url)
        Config.BASE_URL_SOCKET = getString(R.string.socket_url)
        Config.SOCKET_ENDPOINT = getString(R.string.socket_endpoint)
        Config.PRIVACY_POLICY_URL = getString(R.string.privacy_policy_url)
        // lastUpdateTime is milliseconds since the epoch of the last install or update, stored as
        // its decimal string.
        Config.BUILT_TIME = packageManager.getPackageInfo(packageName, 0).lastUpdateTime.toString()
        Config.APP_ID = packageName
        Config.PREFIX = "998"
        Config.CURRENCY = "UZS"
        Config.primaryColor = core_R.color.eucalyptus_dark
        Config.APP_ICON = core_R.drawable.app_icon
        Config.NOTIFICATION_ICON = core_R.drawable.notification
        Config.SUPPORTED_LANG = listOf(
            LanguageItem(core_R.drawable.ic_flag_kaa, core_R.string.karakalpak, "kaa"),
            LanguageItem(core_R.drawable.uz_flag, core_R.string.uzbek, "uz"),
            LanguageItem(core_R.drawable.ru_flag, core_R.string.russian, "ru"),
            LanguageItem(core_R.drawable.ic_flag_kz, core_R.string.kazakh, "kk"),
            LanguageItem(core_R.drawable.uk_flag, core_R.string.english, "en"),
        )
        // Called last: Hilt_SalamTaxi.onCreate injects fields and then runs
        // BaseApplication.onCreate, so both run only after every Config field above is assigned.
        super.onCreate()
    }
}
