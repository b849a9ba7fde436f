/*
 * Swaps which single screen fragment fills the bottom-sheet container and records its tag in
 * currentScreen, so asking for the screen already shown only runs the callback. Each setter
 * follows the same order: clear the old screen with setEmpty, call onEmpty, commit an animated
 * replace, run it at once with executePendingTransactions, then store the tag. A second footer
 * container holds OrderAdditionScreen, opened only alongside the order-options screen; its state
 * is the isFooterOpen flag, and it is closed by hideFooter, setEmpty or setCompleted.
 */
package uz.unical.umid.main.ui.main.utils

import androidx.fragment.app.FragmentManager
import uz.unical.umid.core.R as CoreR
import uz.unical.umid.main.R
import uz.unical.umid.main.ui.main.screens.ArrivingCarScreen
import uz.unical.umid.main.ui.main.screens.CarSearchScreen
import uz.unical.umid.main.ui.main.screens.FinishedScreen
import uz.unical.umid.main.ui.main.screens.InProgressScreen
import uz.unical.umid.main.ui.main.screens.OrderAdditionScreen
import uz.unical.umid.main.ui.main.screens.OrderOptionsScreen
import uz.unical.umid.main.ui.main.screens.SelectAddressScreen
import uz.unical.umid.main.ui.main.screens.SelectLocationScreen

/**
 * Keeps no fragment references; its only state is a tag string and a footer flag, and fragments
 * are found again by tag when they must be removed.
 */
class BottomSheetController(private val fragmentManager: FragmentManager) {
    /**
     * Tag of the last screen set, equal to the tag that screen was added under; null until a
     * setter first runs.
     */
    var currentScreen: String? = null
    /**
     * Guards setFooter and hideFooter so the footer is neither added twice nor removed twice.
     */
    private var isFooterOpen: Boolean = false

    fun setInitial(onEmpty: () -> Unit = {}) {
        // Compared by tag: calling setInitial twice in a row runs onEmpty both times but reloads
        // the screen only the first time.
        if (currentScreen != "SelectAddressScreen") {
            setEmpty()
            onEmpty()
            // commitAllowingStateLoss lets the swap be committed even after the host's state has
            // been saved.
            fragmentManager.beginTransaction().setCustomAnimations(
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom,
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom
            ).replace(R.id.container_bottom_sheet, SelectAddressScreen(), "SelectAddressScreen")
                .commitAllowingStateLoss()
            // Runs the commit synchronously, so the new fragment is attached and findable by its
            // tag before currentScreen changes.
            fragmentManager.executePendingTransactions()
            currentScreen = "SelectAddressScreen"

        } else onEmpty()
    }

    fun setSelectLocation(onEmpty: () -> Unit = {}) {
        if (currentScreen != "SelectLocationScreen") {
            setEmpty()
            onEmpty()
            fragmentManager.beginTransaction().setCustomAnimations(
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom,
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom
            ).replace(R.id.container_bottom_sheet, SelectLocationScreen(), "SelectLocationScreen")
                .commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
            currentScreen = "SelectLocationScreen"

        } else onEmpty()
    }

    fun setOrderOptions(onEmpty: () -> Unit = {}) {
        if (currentScreen != "OrderOptionsScreen") {
            setEmpty()
            onEmpty()
            fragmentManager.beginTransaction().setCustomAnimations(
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom,
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom
            ).replace(R.id.container_bottom_sheet, OrderOptionsScreen(), "OrderOptionsScreen")
                .commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
            currentScreen = "OrderOptionsScreen"
            // Opened after the main screen is in place; a repeated setOrderOptions call takes the
            // else branch and leaves the footer as it is.
            setFooter()

        } else onEmpty()
    }

    fun setSearchingCars(onEmpty: () -> Unit = {}) {
        if (currentScreen != "CarSearchScreen") {
            setEmpty()
            onEmpty()
            fragmentManager.beginTransaction().setCustomAnimations(
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom,
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom
            ).replace(R.id.container_bottom_sheet, CarSearchScreen(), "CarSearchScreen")
                .commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
            currentScreen = "CarSearchScreen"

        } else onEmpty()
    }

    fun setCarArriving(onEmpty: () -> Unit = {}) {
        if (currentScreen != "ArrivingCarScreen") {
            setEmpty()
            onEmpty()
            fragmentManager.beginTransaction().setCustomAnimations(
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom,
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom
            ).replace(R.id.container_bottom_sheet, ArrivingCarScreen(), "ArrivingCarScreen")
                .commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
            currentScreen = "ArrivingCarScreen"

        } else onEmpty()
    }

    fun setInProgress(onEmpty: () -> Unit = {}) {
        if (currentScreen != "InProgressScreen") {
            setEmpty()
            onEmpty()
            fragmentManager.beginTransaction().setCustomAnimations(
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom,
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom
            ).replace(R.id.container_bottom_sheet, InProgressScreen(), "InProgressScreen")
                .commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
            currentScreen = "InProgressScreen"

        } else onEmpty()
    }

    fun setCompleted(onEmpty: () -> Unit = {}) {
        if (currentScreen != "FinishedScreen") {
            // Unlike the other setters there is no setEmpty here; the replace alone swaps out the
            // old screen, and the footer is closed afterwards on the line that calls hideFooter.
            onEmpty()
            fragmentManager.beginTransaction().setCustomAnimations(
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom,
                CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom
            ).replace(R.id.container_bottom_sheet, FinishedScreen(), "FinishedScreen")
                .commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
            currentScreen = "FinishedScreen"
            hideFooter()

        } else onEmpty()
    }

    /**
     * The flag is set before committing, so a nested call while the transaction runs is ignored.
     */
    private fun setFooter() {
        if (!isFooterOpen) {
            isFooterOpen = true
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom,
                    CoreR.anim.slide_in_bottom, CoreR.anim.slide_out_bottom
                ).replace(
                    R.id.container_order_options_bottom_sheet,
                    OrderAdditionScreen(),
                    "OrderAdditionScreen"
                ).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
    }

    /**
     * Public so callers can close the footer without changing the main screen; the removal is
     * committed but not executed immediately.
     */
    fun hideFooter() {
        if (isFooterOpen) {
            isFooterOpen = false
            // Only reached when the flag is true; a tagged fragment present while the flag is
            // false is not removed here.
            val fragment = fragmentManager.findFragmentByTag("OrderAdditionScreen")
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Removes the footer and the current screen but keeps currentScreen's old tag, so after
     * setEmpty with "CarSearchScreen" a call to setSearchingCars only runs onEmpty.
     */
    fun setEmpty() {
        hideFooter()
        val fragment = fragmentManager.findFragmentByTag(currentScreen)
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
