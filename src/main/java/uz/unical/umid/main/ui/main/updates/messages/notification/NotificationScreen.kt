/*
 * Hosts the notification list. It builds the collapse adapter with a listener that marks a tapped
 * notification as seen, then pushes each paged batch from the view model into that adapter.
 */
package uz.unical.umid.main.ui.main.updates.messages.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import uz.unical.umid.main.data.models.UINotification
import uz.unical.umid.main.databinding.ScreenNotificationBinding

@AndroidEntryPoint
class NotificationScreen : Hilt_NotificationScreen() {

    private val viewModel by viewModels<NotificationViewModel>()
    private lateinit var binding: ScreenNotificationBinding

    /**
     * Nullable because it is created in setupUI; the safe call in collectFlow skips submissions
     * while it is still null.
     */
    var adapter: CollapseAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenNotificationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        adapter = CollapseAdapter(object : CollapseAdapter.ClickListener {
            override fun onClick(item: UINotification, postion: Int) {
                // The seen request is collected in the view lifecycle scope and its result is
                // ignored, so collection ends when the view is destroyed.
                viewModel.seenNotification(item.id).launchIn(viewLifecycleOwner.lifecycleScope)
            }
        })
        binding.apply {
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = adapter

        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // The lifecycle overload of submitData does not suspend, and each new PagingData replaces
        // the previous one. The trailing collect keeps collectFlow suspended for as long as the
        // paging flow emits.
        viewModel.notificationPagin.onEach {
            adapter?.submitData(viewLifecycleOwner.lifecycle, it)
        }.collect()
    }
}
