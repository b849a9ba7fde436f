/*
 * Shows a three-page intro pager whose back button, arrow buttons and tab dots all move through
 * the same list of pages. The start button only writes a flag to the view model. The flow
 * collected in collectFlow reads that flag back and navigates to the login screen once it is true.
 * The binding exists only between onCreateView and onDestroyView, so every handler here reads it
 * within that window.
 */
package uz.unical.umid.auth.ui.screens.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.auth.R
import uz.unical.umid.auth.data.models.entrance.PageData
import uz.unical.umid.auth.databinding.ScreenEntranceBinding
import uz.unical.umid.auth.ui.screens.entrance.adapters.PageAdapter
import uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.core.R as CoreR

@AndroidEntryPoint
class EntranceScreen : Hilt_EntranceScreen(R.layout.screen_entrance) {
    private var _binding: ScreenEntranceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    val viewModel: EntranceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenEntranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. Back first
        // walks the pager down one page at a time, for example from page 2 to 1 to 0. On page 0 it
        // disables itself before calling the activity's onBackPressed, so the dispatcher skips
        // this callback and the default back handling runs.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val binView = binding.viewPager
                    val currentItem = binView.getCurrentItem()

                    if (currentItem == 0 && isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    } else if (currentItem > 0) {
                        binding.viewPager.currentItem = currentItem - 1
                    }
                }
            }
        )
        // The order of this list is the page order, so lastIndex is 2 and the visibility and arrow
        // checks below depend on it.
        lateinit var list: List<PageData>
        list = listOf(
            PageData(
                image = CoreR.drawable.img_page0,
                title = getString(CoreR.string.search_for_directions),
                info = getString(CoreR.string.entrance_page_info_0)
            ),
            PageData(
                image = CoreR.drawable.img_page1,
                title = getString(CoreR.string.set_your_direction),
                info = getString(CoreR.string.entrance_page_info_1)
            ),
            PageData(
                image = CoreR.drawable.img_page2,
                title = getString(CoreR.string.order_the_driver),
                info = getString(CoreR.string.entrance_page_info_2)
            )
        )
        binding.apply {
            viewPager.adapter = PageAdapter(
                requireActivity(),
                data = list
            )
            // The empty tab configurator still yields one tab per page as a position indicator.
            // attach() needs the adapter already set on the pager, which is why it comes after the
            // line above.
            TabLayoutMediator(tabLayout, viewPager) { tab, pos ->

            }.attach()

            startBtn.setOnClickListener {
                viewModel.setIsEntranced(true)
            }

            // For position 0, start is gone, next is shown and prev is invisible. For position 1,
            // both arrows are shown. For position 2, start is shown and both arrows are invisible.
            // isInvisible keeps the arrows' layout space, while isVisible collapses the start
            // button.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    startBtn.isVisible = position == list.lastIndex
                    cvNext.isInvisible = position == list.lastIndex
                    cvPrev.isInvisible = position == list.lastIndex || position == 0
                }
            })
            // The bound checks keep the pager index within 0..lastIndex, whatever the arrows'
            // visibility.
            binding.cvPrev.setSafeOnClickListener(200) {
                if (binding.viewPager.currentItem > 0) {
                    binding.viewPager.currentItem -= 1
                }
            }
            binding.cvNext.setSafeOnClickListener(200) {
                if (binding.viewPager.currentItem < list.lastIndex) {
                    binding.viewPager.currentItem += 1
                }
            }

        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()

        // Collection restarts each time the view reaches STARTED and is cancelled when it stops.
        // collectLatest drops work for an older value when a new one arrives.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getIsEntranced().collectLatest {
                    if (it == true) {
                        navigate(
                            EntranceScreenDirections.actionEntranceScreenToLoginScreen()
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view.
        _binding = null
    }

}
