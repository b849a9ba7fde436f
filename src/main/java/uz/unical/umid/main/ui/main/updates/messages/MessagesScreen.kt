/*
 * Shows a toolbar and a pager with two tabs, news and notifications, whose pages come from
 * ViewPagerAdapter. The binding exists only from onCreateView until onDestroyView. onViewCreated
 * attaches the adapter, tab titles and back navigation, hides the card view and turns off swiping,
 * so pages change only when a tab is selected.
 */
package uz.unical.umid.main.ui.main.updates.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.main.databinding.ScreenMessagesBinding
import uz.unical.umid.main.ui.main.updates.messages.adapters.ViewPagerAdapter

class MessagesScreen : BaseScreen() {

    private var _binding: ScreenMessagesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ScreenMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewpager = binding.viewPager
        val tablayout = binding.tabLayout
        viewpager.adapter = ViewPagerAdapter(this)
        // Titles follow the adapter's positions, so 0 is news and 1 is notifications; the list
        // must hold as many entries as the adapter's item count or the mediator indexes past its
        // end.
        val tabTitles = listOf<String>(getString(R.string.news), getString(R.string.notifications))
        TabLayoutMediator(tablayout, viewpager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.cardview.isVisible = false

        viewpager.isUserInputEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views that were destroyed.
        _binding = null
    }

}
