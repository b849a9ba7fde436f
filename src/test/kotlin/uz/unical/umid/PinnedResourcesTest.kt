package uz.unical.umid

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.unical.umid.core.R as core_R
import uz.unical.umid.main.R as main_R
import uz.unical.umid.navigation.R as navigation_R

/** The committed module R classes hold fixed ids: the packaged resources must answer them by name. */
@RunWith(RobolectricTestRunner::class)
class PinnedResourcesTest {

    private val res = RuntimeEnvironment.getApplication().resources

    @Test
    fun committedIdsNameTheirResources() {
        // anim and attr are the two types whose ids the build exchanges after aapt v1
        assertEquals("anim/pulse", res.getResourceTypeName(core_R.anim.pulse) + "/" + res.getResourceEntryName(core_R.anim.pulse))
        assertEquals("attr/canChange", res.getResourceTypeName(core_R.attr.canChange) + "/" + res.getResourceEntryName(core_R.attr.canChange))
        assertEquals("Unknown location", res.getString(core_R.string.unknown_location))
        assertEquals("screen_main", res.getResourceEntryName(main_R.layout.screen_main))
        assertEquals("umid_user_nav_graph", res.getResourceEntryName(navigation_R.navigation.umid_user_nav_graph))
    }
}
