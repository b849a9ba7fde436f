package uz.unical.umid.core.ui.base

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineDispatcher
import uz.unical.umid.core.utils.IODispatcher
import uz.unical.umid.core.utils.MainDispatcher
import uz.unical.umid.core.ui.custom.LoadingView
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    @MainDispatcher
    lateinit var MAIN: CoroutineDispatcher

    @Inject
    @IODispatcher
    lateinit var IO: CoroutineDispatcher

    private var loadingView: LoadingView? = null

    /** Nested show calls; the overlay goes away when the count drops to zero. */
    private var loadingCount = 0

    /**
     * [force] shows the overlay even when one is already counted.
     */
    fun showLoading(force: Boolean) {
        if (loadingCount++ > 0 && !force) return
        if (loadingView == null) {
            loadingView = LoadingView(this).also {
                (window.decorView as ViewGroup).addView(
                    it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }
    }

    /**
     * [force] hides the overlay whatever the count.
     */
    fun hideLoading(force: Boolean) {
        loadingCount = if (force) 0 else (loadingCount - 1).coerceAtLeast(0)
        if (loadingCount == 0) {
            loadingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            loadingView = null
        }
    }
}
