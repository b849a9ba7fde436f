/*
 * Shows a paged list of orders for one selected date and opens a details screen for a tapped
 * order. Paging data flows from the view model's ordersPaging into the adapter, and the date
 * picker writes a new date back through setDate. The adapter's load states drive the empty-list
 * message, and regained connectivity triggers a refresh. The view binding is valid only between
 * onCreateView and onDestroyView, and setupUI and collectFlow both depend on it.
 */
package uz.unical.umid.extra.ui.order_history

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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.parseDateFormat
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.domain.utils.ktx.showDatePicker
import uz.unical.umid.extra.databinding.ScreenOrderHistoryBinding
import uz.unical.umid.extra.ui.order_history.adapters.OrderPagingAdapter

@AndroidEntryPoint
class OrderHistoryScreen : Hilt_OrderHistoryScreen() {

    private var _binding: ScreenOrderHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding access must fall
     * inside the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so it survives view recreation and is reattached to the
     * new RecyclerView in setupUI.
     */
    private val orderPagingAdapter = OrderPagingAdapter()
    private val viewModel: OrderHistoryViewModel by viewModels()

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenOrderHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        binding.recycler.adapter = orderPagingAdapter

        // The clicked order is passed directly as the navigation argument of the details
        // destination.
        orderPagingAdapter.setOnClickListener { item ->
            navigate(
                OrderHistoryScreenDirections.actionOrderHistoryScreenToOrderHistoryDetailsScreen(
                    item
                )
            )
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.btnFilterDate.setSafeOnClickListener {
            // A coroutine is needed because dateQuery.first() suspends; the view lifecycle scope
            // cancels it if the view is destroyed before the picker opens.
            viewLifecycleOwner.lifecycleScope.launch {
                // The month is reduced by one because the picker takes a zero-based month, so a
                // parsed month of 3 is passed as 2; the callback's month goes to Utilities.getDate
                // unchanged.
                launch {
                    // The picker opens on the selected date, or today when none is set
                    showDatePicker(
                        year = (
                            viewModel.dateQuery.first()
                                ?: Utilities.getCurrentDate(Utilities.serverNotZone)
                        ).parseDateFormat(
                            Utilities.serverNotZone,
                            Utilities.mobileYearly
                        ).toInt(),
                        month = (
                            viewModel.dateQuery.first()
                                ?: Utilities.getCurrentDate(Utilities.serverNotZone)
                        ).parseDateFormat(
                            Utilities.serverNotZone,
                            Utilities.mobileMonthly
                        ).toInt() - 1,
                        day = (
                            viewModel.dateQuery.first()
                                ?: Utilities.getCurrentDate(Utilities.serverNotZone)
                        ).parseDateFormat(
                            Utilities.serverNotZone,
                            Utilities.mobileDaily
                        ).toInt(),
                        canSelectFeature = false,
                    ) { year: Int, month: Int, day: Int ->
                        viewModel.setDate(
                            Utilities.getDate(year, month, day, Utilities.serverNotZone)
                        )
                    }
                }
            }
        }

        // While disconnected, only the status bar changes; the list is reloaded only after
        // connectivity returns and isShown is true, which also restores the default status bar
        // color.
        networkObserver.observe(viewLifecycleOwner) { result ->
            if (!result.isConnected) {
                setStatusBarColor(R.color.black_status_bar_color, false)
            } else {
                if (result.isShown) {
                    orderPagingAdapter.refresh()
                    setDefaultStatusBarColor()
                }
            }
        }

    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Both collectors start each time the view reaches STARTED and are cancelled when it drops
        // below, so they never touch a destroyed binding.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                // collectLatest drops an unfinished submit when a newer PagingData arrives, for
                // example after setDate changes the query.
                viewModel.ordersPaging.collectLatest {
                    orderPagingAdapter.submitData(it)
                }
            }
            launch {
                // Only the text is set here, once a refresh has finished with zero items; showing
                // or hiding the label is not handled in this collector.
                orderPagingAdapter.loadStateFlow.collectLatest { states ->
                    if (states.refresh is LoadState.NotLoading && orderPagingAdapter.itemCount == 0) {
                        binding.noDataTv.text = getString(
                            R.string.no_order_in_this_date,
                            viewModel.dateQuery.first()?.let {
                                it.parseDateFormat(
                                    Utilities.serverNotZone, Utilities.mobileReverse
                                )
                            } ?: Utilities.getCurrentDate(Utilities.serverNotZone).parseDateFormat(
                                Utilities.serverNotZone,
                                Utilities.mobileReverse
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }
}
