/*
 * Shows a support contact list (phone, in-app chat, email, then any extra social entries from the
 * view model) and acts on the tapped entry. The binding exists only between onCreateView and
 * onDestroyView. setupUI attaches the adapter and the click handling. collectFlow rebuilds the
 * list on each emission of the social flow while the view is at least STARTED. A tap is dispatched
 * by the entry's display name: phone dials, chat navigates by deep link, and anything else opens
 * its link.
 */
package uz.unical.umid.extra.ui.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import uz.unical.umid.core.base.BaseFragment
import uz.unical.umid.domain.data.model.extra.settings.UISocial
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.extra.R
import uz.unical.umid.extra.databinding.ScreenSupportBinding
import uz.unical.umid.extra.ui.support.adapters.SupportAdapter

@AndroidEntryPoint
class SupportScreen : Hilt_SupportScreen() {

    private var _binding: ScreenSupportBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var networkObserver: ConnectivityLiveData
    private val viewModel: SupportViewModel by viewModels()

    /**
     * Created once per fragment instance, so it outlives each view and is reattached in setupUI.
     */
    private val adapter = SupportAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.recyclerSupport.adapter = adapter


        adapter.onItemClickListener {
                try {

                    // Matches on localized text. The fixed entries take their names from these
                    // same string resources, so they hit these branches, as would a server social
                    // entry whose name equals that text.
                    when (it.name) {

                        getString(uz.unical.umid.core.R.string.phone) -> {
                            val intent = Intent(Intent.ACTION_DIAL)
                            // The link comes from R.string.tel. ACTION_DIAL only opens the dialer
                            // with the number filled in.
                            intent.data = Uri.parse(it.link)
                            this.startActivity(intent)
                        }
                        getString(uz.unical.umid.core.R.string.chat) -> {

                            // The chat entry carries no link, so navigation always uses this fixed
                            // URI.
                            val deepLink = Uri.parse("umidtaxi://main/screen_chat/true")
                            val request = NavDeepLinkRequest.Builder.fromUri(deepLink).build()

                            val options = NavOptions.Builder()
                                .setEnterAnim(uz.unical.umid.core.R.anim.slide_in_bottom)
                                .setExitAnim(uz.unical.umid.core.R.anim.slide_out_top)
                                .setPopEnterAnim(uz.unical.umid.core.R.anim.slide_in_top)
                                .setPopExitAnim(uz.unical.umid.core.R.anim.slide_out_bottom)
                                .build()
                            // Throws if no destination in the graph matches the request; the catch
                            // below absorbs that.
                            findNavController().navigate(request, options)

                        }

                        else -> {
                            val intent =
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(it.link)
                                )
                            this.startActivity(intent)
                        }
                    }

                } catch (e: Exception) {
                    // Any failure, such as no app handling an intent, is only printed and the tap
                    // does nothing.
                    e.printStackTrace()
                }

            }

        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override suspend fun collectFlow() {
        super.collectFlow()

        // Cancels both collectors when the view stops and restarts them on start, suspending until
        // the view is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Emitted values are ignored; only the collection itself runs here.
                viewModel.getReceiveMessage().collect {
                }
            }
            launch {
                viewModel.getSocial().collect {
                    // Rebuilt from scratch on each emission. The order is always phone, chat,
                    // email, then the social entries, so two social entries give five rows.
                    val list = arrayListOf<UISocial>()
                    // Added even when the emitted value is null, with the phone field formatted
                    // as-is.
                    list.add(
                        UISocial(
                            getString(R.string.tel, it?.phone),
                            getString(uz.unical.umid.core.R.string.phone),
                            uz.unical.umid.core.R.drawable.ic_phone_fill
                        )
                    )
                    list.add(
                        UISocial(
                            name = getString(uz.unical.umid.core.R.string.chat),
                            iconResId = uz.unical.umid.core.R.drawable.ic_chat_fill
                        )
                    )
                    list.add(
                        UISocial(
                            getString(R.string.mailto, it?.email),
                            getString(uz.unical.umid.core.R.string.email),
                            uz.unical.umid.core.R.drawable.ic_email_fill
                        )
                    )
                    // The inner it shadows the outer value and is the social list itself.
                    it?.social?.let { list.addAll(it) }
                    // The adapter diffs this new list against the previous one.
                    adapter.submitList(list)
                }

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the adapter and view model stay with the fragment.
        _binding = null
    }

}
