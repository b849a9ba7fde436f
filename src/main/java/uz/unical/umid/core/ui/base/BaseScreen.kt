/*
 * Base fragment that runs setupUI once per view and calls updateUI each time a view is created. It
 * then launches collectFlow in the view's lifecycle scope and hands loading and toolbar work to
 * the host BaseActivity. The navigation helpers skip actions the current destination does not
 * define, and the savedStateHandle helpers pass values between back stack entries. onDestroyView
 * hides the loader and keyboard and resets the setup flag, so the next view runs setupUI again.
 */
package uz.unical.umid.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

abstract class BaseScreen : Fragment {
    constructor()
    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * Tracks whether setupUI has run for the current view; onDestroyView resets it to false.
     */
    private var setupUI: Boolean = false

    open fun setupUI() = Unit

    open fun updateUI(viewCreated: Boolean) = Unit

    open suspend fun collectFlow() = Unit

    fun showLoading(force: Boolean) {
        appCompatActivity.showLoading(force)
    }

    fun hideLoading(force: Boolean) {
        appCompatActivity.hideLoading(force)
    }

    /**
     * getLiveData creates the entry on first use; returns null when there is no current back stack
     * entry.
     */
    fun <T> currentEntryLiveData(key: String): MutableLiveData<T>? {
        return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
    }

    /**
     * Lets this screen write a value the previous screen can observe; null when nothing is below
     * it on the back stack.
     */
    fun <T> previousEntryLiveData(key: String): MutableLiveData<T>? {
        return findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData(key)
    }

    fun attachToolbar(toolbar: Toolbar, isHomeAsUpEnabled: Boolean = true) {
        appCompatActivity.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled)
            supportActionBar?.setDisplayShowHomeEnabled(isHomeAsUpEnabled)
            // The title comes from the current destination's label and is null if the destination
            // has none.
            title = findNavController().currentDestination?.label
        }
    }

    fun finish(): Boolean {
        return findNavController().popBackStack()
    }

    fun backPressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Returns Unit only when the current destination defines the action, otherwise null without
     * navigating. This avoids the exception NavController throws for an unknown action, for
     * example on a second tap after the screen has already changed.
     */
    fun navigate(direction: NavDirections): Unit? {
        val controller = findNavController()
        val destination = controller.currentDestination
        return if (destination != null && destination.getAction(direction.actionId) != null) {
            controller.navigate(direction)
            Unit
        } else {
            null
        }
    }

    protected fun navigate(direction: NavDirections, navExtras: Navigator.Extras): Unit? {
        val controller = findNavController()
        val destination = controller.currentDestination
        return if (destination != null && destination.getAction(direction.actionId) != null) {
            controller.navigate(direction, navExtras)
            Unit
        } else {
            null
        }
    }

    /**
     * The host activity must be a BaseActivity, otherwise the cast throws.
     */
    private val appCompatActivity: BaseActivity
        get() {
            return requireActivity() as BaseActivity
        }

    override fun onDestroyView() {
        hideLoading(true)
        // Clears focus and hides the keyboard for whichever view holds focus; any exception is
        // printed and destruction continues.
        requireActivity().currentFocus?.let { view ->
            try {
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                view.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        setupUI = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!setupUI) {
            setupUI()
            // setupUI is still false on this branch, so updateUI receives true here and false in
            // the else branch.
            updateUI(!setupUI)
            setupUI = true
        } else updateUI(!setupUI)

        // This scope is cancelled when the view is destroyed, so collectFlow stops with it.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                collectFlow()
            }
            // Suspends on the fragment's own lifecycle with an empty block
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    fun drawUnderStatusBar() {
        val decorView = requireActivity().window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    fun clearDrawUnderStatusBar() {
        val decorView = requireActivity().window.decorView
        // Zero clears every system UI flag, not only the two set by drawUnderStatusBar.
        decorView.systemUiVisibility = (0)
    }

    fun setStatusBarTextColor(isLight: Boolean) {
        val window = requireActivity().window
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // True asks for dark status bar icons, suited to a light background.
        windowInsetsController.isAppearanceLightStatusBars = isLight
    }

}
