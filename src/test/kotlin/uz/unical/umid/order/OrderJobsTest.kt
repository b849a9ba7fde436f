package uz.unical.umid.order

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.unical.umid.start.AppStart
import uz.unical.umid.main.R as main_R

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * The map screen opens after a real login. Play services' location cannot answer here, so the
     * location is left ungranted: the code's own path then asks for the fine-location permission.
     */
    @Test
    fun mapScreenOpensAfterALoginAndAsksForLocation() {
        val app = AppStart().signedIn("+998901700001")
        assertEquals(main_R.id.mainScreen, app.destination)
        app.waitUntil(what = "the location permission request") {
            shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true
        }
        app.close()
    }
}
