/*
 * A fragment nested in MainScreen that lists the user's orders and recently used destinations, and
 * starts new orders from them. It shares MainViewModel with the parent fragment, so calls such as
 * setOrderState and addDestination change state the parent also reads. setupUI wires the adapters
 * and click handlers and must run before collectFlow or onResume, because both use the lateinit
 * parentScreen it assigns. collectFlow, while the view is resumed, loads orders and address
 * history, opens the search dialog on channel requests, and retries history loading after
 * failures.
 */
package uz.unical.umid.main.ui.main.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.main.databinding.ScreenSelectAddressBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.adapters.OrderHistoryLocationAdapter
import uz.unical.umid.main.ui.main.adapters.OrderListAdapter
import uz.unical.umid.main.ui.main.dialogs.CancelOrderDialog
import uz.unical.umid.main.ui.main.dialogs.ChooseReasonDialog
import uz.unical.umid.main.ui.main.dialogs.ProgressDialog
import uz.unical.umid.main.ui.main.dialogs.SearchAddressDialog
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class SelectAddressScreen : BaseScreen() {
    private var _binding: ScreenSelectAddressBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The owner is the parent fragment, so this is the same MainViewModel instance MainScreen
     * holds, not a fresh one.
     */
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var parentScreen: MainScreen

    companion object {
        const val TAG = "SelectAddressScreen"
    }

    private val orderHistoryLocationAdapter = OrderHistoryLocationAdapter()

    private lateinit var orderListAdapter: OrderListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScreenSelectAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        // Throws ClassCastException if the parent is not a MainScreen.
        parentScreen = requireParentFragment() as MainScreen
        // Item and details clicks do the same thing: make the order active and switch to that
        // order's own state. Reorder deletes the old order, creates one from the same data, then
        // reloads the list.
        orderListAdapter = OrderListAdapter(
            onItemClick = { order ->
                viewModel.setActiveOrder(order)
                viewModel.setOrderState(OrderState.run { order.state.orderState })
            },
            onDetailsClick = { order ->
                viewModel.setActiveOrder(order)
                viewModel.setOrderState(OrderState.run { order.state.orderState })
            },
            onReorderClick = { order ->
                viewModel.deleteOrder(order.id)
                viewModel.orderCreate(order)
                viewModel.getAllOrders()
            },
            onCancelOrderClick = { order, position ->
                CancelOrderDialog {
                    // A plain cancel sends no reason text and an empty reason list.
                    viewModel.cancelOrder(null, listOf(), order.id)
                    ProgressDialog {
                        // Removes the cancelled row locally so the list updates without waiting
                        // for getAllOrders to return.
                        orderListAdapter.submitList(orderListAdapter.currentList.filter { it.id != order.id })
                        viewModel.getAllOrders()
                        viewModel.setOrderState(OrderState.INITIAL)
                    }.show(childFragmentManager, "ProgressDialog")
                }.show(childFragmentManager, "CancelOrderDialog")
            },
            onCarAcceptedCancelOrderClick = { order, position ->
                CancelOrderDialog() {
                    // Once a car has accepted the order, a reason must be chosen before
                    // cancelling, and the chosen text and list are passed to cancelOrder.
                    ChooseReasonDialog(viewModel) { text, listOf ->
                        viewModel.cancelOrder(text, listOf, order.id)
                        ProgressDialog {
                            orderListAdapter.submitList(orderListAdapter.currentList.filter { it.id != order.id })
                            viewModel.getAllOrders()
                            viewModel.setOrderState(OrderState.INITIAL)
                        }.show(childFragmentManager, "ProgressDialog")
                    }.show(childFragmentManager, "ChooseReasonDialog")
                }.show(childFragmentManager, "CancelOrderDialog")
            }
        )
        binding.recyclerOrder.adapter = orderListAdapter
        binding.recycler.adapter = orderHistoryLocationAdapter
        // With no item animator, submitList changes redraw rows without change animations.
        binding.recyclerOrder.itemAnimator = null
        // Tapping a past location starts a new order whose only destination is that point and
        // jumps to ORDER_OPTIONS.
        orderHistoryLocationAdapter.setOnclickListener {
            viewModel.createTempForNewOrder(OrderState.ORDER_OPTIONS)
            viewModel.clearDestination()
            viewModel.addDestination(it.latitude, it.longitude)
            viewModel.setOrderState(OrderState.ORDER_OPTIONS)
        }
        binding.requestLocationBtn.addRippleEffect()
        binding.requestLocationBtn.setSafeOnClickListener {
            // send is a suspending call, so it runs in a coroutine tied to the fragment's
            // lifecycle.
            lifecycleScope.launch {
                viewModel.requestCurrentLocation.send(true)
            }
            parentScreen.mapController?.setZoom()
        }
        binding.whereGoing.setSafeOnClickListener {
            viewModel.createTempForNewOrder()
            SearchAddressDialog(parentScreen = parentScreen).show(childFragmentManager, "SearchAddressDialog")
        }
        // Same as picking a history location, but with no destination set.
        binding.goMap.setSafeOnClickListener {
            viewModel.createTempForNewOrder(OrderState.ORDER_OPTIONS)
            viewModel.clearDestination()
            viewModel.setOrderState(OrderState.ORDER_OPTIONS)
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Child coroutines are cancelled when the view leaves RESUMED and restarted on each
        // resume, so orders are refetched every time.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            launch {
                viewModel.getAllOrders()
            }
            launch {
                viewModel.orders.collectLatest {
                    if (it is UIState.Success) {
                        orderListAdapter.submitList(it.data)
                        // Null data counts as empty. For example, null or an empty list shows the
                        // location button, while a list of 2 orders hides it.
                        if (it.data?.isNotEmpty() == true) {
                            binding.requestLocationBtn.visibility = View.INVISIBLE
                        }else{
                            binding.requestLocationBtn.visibility = View.VISIBLE
                        }
                    }
                }
            }
            launch {
                // The history request runs 404 ms after each resume.
                delay(404)
                viewModel.getAddressesByText()
            }
            launch {
                // Each value sent on the channel is received once and opens one search dialog.
                viewModel.requestShowSearchAddressDialog.receiveAsFlow().collect {
                    SearchAddressDialog(false, parentScreen).show(childFragmentManager, "SearchAddressDialog")
                }
            }
            launch {
                viewModel.orderHistoryLocationState.collectLatest {
                    if (it is UIState.Success) {
                        it.data?.let { addresses ->
                            binding.historyTv.visibility = if (addresses.isEmpty()) View.GONE else View.VISIBLE
                            orderHistoryLocationAdapter.submitList(addresses)
                        } ?: apply {
                            // A null payload also hides the header and leaves the adapter's
                            // current list in place.
                            binding.historyTv.visibility = View.GONE
                        }
                    } else if (it is UIState.Fail) {
                        // Retry loading the address history after a short pause
                        delay(2000)
                        // Because of collectLatest, a newer state arriving during the 2000 ms wait
                        // cancels this retry.
                        viewModel.getAddressesByText()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The map pin animation is turned on again every time this screen resumes.
        parentScreen.isVisibleLottiePin(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the fragment's view.
        _binding = null
    }
}
