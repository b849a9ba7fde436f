package uz.unical.umid.navigation

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uz.unical.umid.main.ui.main.MainScreenDirections
import uz.unical.umid.auth.R as auth_R
import uz.unical.umid.main.R as main_R

/** The root graph inflates from res/xml with the ids, deep links and actions the code navigates by. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    @Navigator.Name("fragment")
    private class FragmentStandIn : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun rootGraphMeetsTheCode() {
        val provider = NavigatorProvider().apply { addNavigator(NavGraphNavigator(this)); addNavigator(FragmentStandIn()) }
        val root = NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.navigation.umid_user_nav_graph)
        val auth = root.findNode(root.startDestinationId) as NavGraph
        val main = root.findNode(R.id.main_navigation) as NavGraph

        // start: the auth graph, whose start is the splash
        assertEquals(R.id.umid_user_navigation, root.id)
        assertEquals(R.id.auth_navigation, auth.id)
        assertEquals(auth_R.id.splashScreen, auth.startDestinationId)

        // AddAddressScreen's deep link reaches the map screen with both coordinates
        val match = root.matchDeepLink(NavDeepLinkRequest.Builder.fromUri("umidtaxi://main/screen_main/41.3/69.2".toUri()).build())!!
        assertEquals(main_R.id.mainScreen, match.destination.id)
        assertEquals("41.3" to "69.2", match.matchingArgs!!.getString("latitude") to match.matchingArgs!!.getString("longitude"))

        // MainScreenDirections' action leaves the map screen for the chat; toMain pops the auth graph
        val action = main.findNode(main_R.id.mainScreen)!!.getAction(MainScreenDirections.actionMainScreenToChatScreen().actionId)!!
        assertEquals(main_R.id.chatScreen, action.destinationId)
        val toMain = auth.findNode(auth.startDestinationId)!!.getAction(UmidUserNavigationDirections.toMain().actionId)!!
        assertEquals(R.id.main_navigation to R.id.auth_navigation, toMain.destinationId to toMain.navOptions!!.popUpToId)
    }
}
