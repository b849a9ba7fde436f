/*
 * Checks two DataStore managers on the Robolectric application: the settings manager stores and
 * returns a full UIUserSettings and keeps only the language on logout, while the profile manager
 * stores a first name and clears it back to an empty string.
 */
package uz.unical.umid.datastore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.datastore.data.UserProfileDataStoreManager
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager
import uz.unical.umid.domain.data.model.extra.settings.UIUserSettings

@RunWith(RobolectricTestRunner::class)
class DataStoreManagersTest {

    @Test
    fun settingsLogoutKeepsLanguage() = runBlocking {
        val manager = UserSettingsDataStoreManager(RuntimeEnvironment.getApplication())
        val settings = UIUserSettings(true, "uz", true, false, true, false, true, false, true, false)
        manager.setData(settings)
        // The whole object reads back equal to what was written.
        assertEquals(settings, manager.data.first())
        manager.clearForLogout()
        // The language stays "uz" while the stock setting reads false after the logout clear.
        assertEquals("uz" to false, manager.lang.first() to manager.stock.first())
    }

    @Test
    fun profileSetAndClear() = runBlocking {
        val manager = UserProfileDataStoreManager(RuntimeEnvironment.getApplication())
        manager.setFirstname("Ali")
        assertEquals("Ali", manager.firstname.first())
        manager.clearAll()
        assertEquals("", manager.firstname.first())
    }
}
