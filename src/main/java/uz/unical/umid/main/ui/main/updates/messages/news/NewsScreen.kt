/*
 * Shows a paged news list with pull-to-refresh, a retry footer and an empty-data message, and
 * opens a detail screen when an item is tapped. onViewCreated wires the adapter and watches its
 * load states to drive the refresh spinner and the empty text. collectFlow feeds paging data from
 * the view model into the adapter and refreshes the list when connectivity reports a connected,
 * shown state. The binding exists only between onCreateView and onDestroyView.
 */
package uz.unical.umid.main.ui.main.updates.messages.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.LoadStateAdapter
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.main.databinding.ScreenNewsBinding
import uz.unical.umid.main.ui.main.updates.messages.MessagesScreenDirections

@AndroidEntryPoint
class NewsScreen : Hilt_NewsScreen() {

    private var _binding: ScreenNewsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding: ScreenNewsBinding get() = _binding!!
    @Inject
    lateinit var connectivityLiveData: ConnectivityLiveData
    private val viewModel: NewsViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives a destroyed and recreated view.
     */
    private val adapter = NewsAdapter()

    // True until the first load state has been handled
    private var firsLoaded=true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the spinner at once, before the first load state arrives.
        binding.swiperefreshlayout.isRefreshing=true
        adapter.onNewsClickListener = OnActionListener {
            navigate(MessagesScreenDirections.actionMessagesScreenToNewsDetailScreen(it.id))
        }
        binding.recycler.adapter = adapter
        // This assignment replaces the plain adapter; the footer's retry reloads the whole list
        // through refresh.
        binding.recycler.adapter = adapter.withLoadStateFooter(
            LoadStateAdapter { adapter.refresh() }
        )
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest {
                // The empty text waits for a later emission: on the first one, NotLoading with 0
                // items still gives noData false because firsLoaded is true.
                val noData=it.refresh is LoadState.NotLoading && adapter.itemCount == 0 && !firsLoaded
                binding.noDataTv.visibility= if( noData )View.VISIBLE else View.GONE
                if (it.refresh is LoadState.Error){
                    val error=(it.refresh as LoadState.Error).error
                    binding.swiperefreshlayout.isRefreshing = false
                }else{
                    // Loading turns the spinner on.
                    binding.swiperefreshlayout.isRefreshing =
                        it.refresh is LoadState.Loading|| firsLoaded
                }
                // NotLoading always ends the spinner, overriding the branch above, so the first
                // emission keeps it only while loading.
                if (it.refresh is LoadState.NotLoading){
                    binding.swiperefreshlayout.isRefreshing=false
                }
                firsLoaded=false

            }
        }
        // A manual pull reloads from the first page.
        binding.swiperefreshlayout.setOnRefreshListener {  adapter.refresh() }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Collection stops below STARTED and restarts on return, resubmitting the latest paging
        // data.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getNewsPagin().collect {
                    adapter.submitData(it)
                }
            }
            launch {
                connectivityLiveData.observe(viewLifecycleOwner){
                    // Refreshes only when both flags are true.
                    if (it.isConnected&&it.isShown){
                        adapter.refresh()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the adapter stays with the fragment.
        _binding=null
    }
}
