/*
 * Sets up app-wide state when the process starts. onCreate initializes Firebase, applies the saved
 * theme as the default night mode, registers the notification channels and checks the display
 * size, in that order.
 */
package uz.unical.umid.main.ui

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import javax.inject.Inject
import uz.unical.umid.core.data.enums.ThemeType
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.main.service.OrderNotificationManager

open class BaseApplication : Application() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        // A missing key yields SYSTEM, which follows the device setting. A stored value that
        // matches none of the three keywords leaves the night mode unchanged.
        when (sharedPreferences.getString("app_theme", ThemeType.SYSTEM.keyword)) {
            ThemeType.LIGHT.keyword -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            ThemeType.NIGHT.keyword -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ThemeType.SYSTEM.keyword -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // Channels are registered on every process start, before any activity or service is
        // created. The defaults leave vibration off.
        OrderNotificationManager.createOrderChannel(this)
        OrderNotificationManager.createMessageChannel(this)
        OrderNotificationManager.createNewsChannel(this)
        Utilities.checkDisplaySize(this, null)
    }
}
