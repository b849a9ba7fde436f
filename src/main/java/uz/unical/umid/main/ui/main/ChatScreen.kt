/*
 * Shows the message thread for one order, either with an admin or with a driver, chosen by the
 * toAdmin argument. Messages are loaded through a paged adapter fed by ChatViewModel. The list
 * refreshes when a send succeeds, when the view model reports a new driver or employee message, or
 * when the shared Variables live data hold a pending message for this chat.
 * Variables.isInChatScreen is true from view creation until view destruction. Network state only
 * recolors the status bar, and the driver phone flow controls the call button.
 */
package uz.unical.umid.main.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.SenderEnum
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.Variables
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.main.databinding.ScreenChatBinding
import uz.unical.umid.main.ui.main.adapters.MessageAdapter
import uz.unical.umid.main.ui.main.view_models.ChatViewModel

@AndroidEntryPoint
class ChatScreen : Hilt_ChatScreen() {

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    val viewModel by viewModels<ChatViewModel>()
    internal val args by navArgs<ChatScreenArgs>()

    /**
     * Null after onDestroyView, so every later access uses ?. and does nothing once the view is
     * gone.
     */
    private var _binding: ScreenChatBinding? = null
    internal val binding get() = _binding
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is rebuilt.
     */
    internal val adapter = MessageAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ScreenChatBinding.inflate(inflater, container, false)
        Variables.isInChatScreen = true
        return binding?.root
    }

    override fun setupUI() {
        super.setupUI()
        binding?.apply {
            // For driver chats the button starts visible, and the driverPhone collector hides it
            // again if no phone arrives.
            btnCallToDriver.visibility = if (args.toAdmin) View.GONE else View.VISIBLE
            if (args.toAdmin) {
                toolbar.title = getString(R.string.admin)
                viewModel.setReceiveMessage(false)
            } else {
                toolbar.title = getString(R.string.driver)
                viewModel.getDriverPhone(args.orderId)
            }
            toolbar.setNavigationOnClickListener { finish() }
            recycler.adapter = adapter
            sendMessageImg.setSafeOnClickListener {
                // Empty or whitespace-only input is never sent, and the field is cleared only
                // after sendMessageState reports Success.
                if (!messageEdit.text?.toString().isNullOrBlank())
                    viewModel.send(args.orderId, messageEdit.text.toString(), args.toAdmin)
            }
        }

        // When connected, the default color is restored only if isShown is set; any disconnect
        // turns the status bar black.
        networkObserver.observe(viewLifecycleOwner) {
            if (it.isConnected) {
                if (it.isShown)
                    setDefaultStatusBarColor()
            } else setStatusBarColor(R.color.black_status_bar_color, false)
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // These coroutines run until the view is destroyed and are not restarted on each start,
        // unlike the block further down.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                delay(404)
                viewModel.listenNewMessages()
            }

            launch {
                delay(404)
                viewModel.getMessagesPaging(
                    args.orderId,
                    args.driverId,
                    args.toAdmin
                ).collect {
                    // submitData suspends while the paging stream is active, so it runs in a child
                    // coroutine and collection can go on to the scroll.
                    launch {
                        adapter.submitData(it)
                    }
                    delay(500)
                    binding?.recycler?.scrollToPosition(0)
                }
            }
        }
        // repeatOnLifecycle suspends until the view is destroyed and restarts the collectors each
        // time the view reaches STARTED, so it must come after the launches above.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.sendMessageState.collect {
                    if (it is UIState.Success) {
                        binding?.messageEdit?.setText("")
                        adapter.refresh()
                        delay(500)
                        binding?.recycler?.scrollToPosition(0)
                    }
                }
            }

            launch {
                viewModel.newMessageState.collect {
                    if (it.sender == SenderEnum.DRIVER || it.sender == SenderEnum.EMPLOYEE)
                        adapter.refresh()
                }
            }

            launch {
                // Each restart re-registers observers, so the old ones are removed first to avoid
                // handling one message twice.
                Variables.newAdminMessages.removeObservers(viewLifecycleOwner)
                Variables.newOrderMessages.removeObservers(viewLifecycleOwner)
                if (args.toAdmin)
                    Variables.newAdminMessages.observe(viewLifecycleOwner) {
                        if (it != null) {
                            if (it.sender == SenderEnum.EMPLOYEE) {
                                adapter.refresh()
                                binding?.recycler?.scrollToPosition(0)
                            }
                            // Setting null marks the message as handled, so a later observer does
                            // not see it again.
                            Variables.newAdminMessages.postValue(null)
                        }
                    }
                else
                    Variables.newOrderMessages.observe(viewLifecycleOwner) {
                        // newOrderMessages maps order ids to their latest message; a null orderId
                        // looks up the empty-string key.
                        val message = it?.get(args.orderId.orEmpty())
                        if (message != null) {
                            if (message.sender == SenderEnum.DRIVER) {
                                adapter.refresh()
                                binding?.recycler?.scrollToPosition(0)
                            }
                            // Only this order's entry is cleared in place; other orders' pending
                            // messages stay, and posting the same map notifies observers.
                            val value = Variables.newOrderMessages.value
                            args.orderId?.let { key ->
                                if (value != null)
                                    value[key] = null
                            }
                            Variables.newOrderMessages.postValue(value)
                        }
                    }
            }

            launch {
                // Each emission replaces the click listener, so dialing always uses the most
                // recent phone value.
                viewModel.driverPhone.collectLatest { phone ->
                    binding?.btnCallToDriver?.visibility =
                        if (phone.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding?.btnCallToDriver?.setSafeOnClickListener {
                        startActivity(Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:${phone}")
                        })
                    }
                }
            }
        }
    }

    override fun onStop() {
        if (args.toAdmin)
            // Admin chats make this call again when the screen stops, as they did in setupUI.
            viewModel.setReceiveMessage(false)
        super.onStop()
    }

    override fun onDestroyView() {
        // The new-message connection is closed before the view is torn down and the binding
        // dropped.
        viewModel.disconnectNewMessage()
        Variables.isInChatScreen = false
        super.onDestroyView()
        _binding = null
    }

}
