/*
 * Shows one page built from an image, a title and a description that arrive through the fragment
 * arguments. newInstance packs a PageData and the page position into a Bundle, and setupUI reads
 * the same keys back into the inflated view. setupUI also picks the image scale type from the
 * position. The binding only exists between onCreateView and onDestroyView, so setupUI has to run
 * while the view is alive.
 */
package uz.unical.umid.auth.ui.screens.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import uz.unical.umid.auth.R
import uz.unical.umid.auth.data.models.entrance.PageData
import uz.unical.umid.auth.databinding.ScreenPageBinding
import uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel

@AndroidEntryPoint
class PageScreen : Hilt_PageScreen(R.layout.screen_page) {

    val viewModel: EntranceViewModel by viewModels()
    private var _binding: ScreenPageBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because _binding is null at
     * those times.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The keys written here must match those read in setupUI; note that PageData.info is
         * stored under "description".
         */
        fun newInstance(data: PageData, position: Int): PageScreen {
            val fragment = PageScreen()
            val args = Bundle()
            args.putInt("image", data.image)
            args.putString("title", data.title)
            args.putString("description", data.info)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScreenPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        // If the fragment was created without newInstance, the views keep whatever the layout
        // defines.
        val arguments = arguments ?: return
        binding.logo.setImageResource(arguments.getInt("image"))
        binding.titleTv.text = arguments.getString("title")
        binding.descriptionTv.text = arguments.getString("description")
        // For example, position 1 gives FIT_END. Position 5, or a missing key (where getInt
        // returns 0), gives FIT_CENTER.
        binding.logo.scaleType = when (arguments.getInt("position")) {
            0 -> ImageView.ScaleType.FIT_CENTER
            1 -> ImageView.ScaleType.FIT_END
            2 -> ImageView.ScaleType.FIT_START
            else -> ImageView.ScaleType.FIT_CENTER
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to a destroyed view hierarchy.
        _binding = null
    }
}
