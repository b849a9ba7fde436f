/*
 * Runs the end-of-trip rating step inside the parent MainScreen's bottom sheet. The user sets 0 to
 * 5 stars, toggles reason chips for that star count and may type a comment; stars and comment go
 * into the shared MainViewModel as they change, and confirm sends them with rateOrder. While the
 * view is STARTED, collectFlow sizes the sheet, loads reasons, shows price and payment type, and
 * handles the rating result, saving it locally on failure. parentScreen is assigned in setupUI and
 * read in collectFlow, so setupUI must run first.
 */
package uz.unical.umid.main.ui.main.screens

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.main.databinding.ScreenFinishedBinding
import uz.unical.umid.main.ui.main.MainScreen
import uz.unical.umid.main.ui.main.adapters.RateReasonAdapter
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class FinishedScreen : BaseScreen() {

    private var _binding: ScreenFinishedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val adapter = RateReasonAdapter()
    /**
     * Reason lists keyed by star count 1 to 5; stays empty until rateReasonState emits a non-null
     * map.
     */
    private var reasons: Map<Int, List<UIRateReason>> = mapOf()

    /**
     * Scoped to the parent fragment, so MainScreen shares the same stars, comment and order state.
     */
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var parentScreen: MainScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenFinishedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        // Throws ClassCastException if this screen is hosted by any other parent.
        parentScreen = requireParentFragment() as MainScreen

        binding.recycler.adapter = adapter
        // Builds a new list with only the tapped item's selection flipped, matched by id; e.g.
        // tapping id 7 while unselected yields the same list with id 7 selected.
        adapter.onItemClicked = OnActionListener { item ->
            adapter.submitList(adapter.currentList.map {
                if (it.id == item.id) it.copy(isSelected = !it.isSelected) else it
            })
        }


        binding.ratingBar.setOnStarChangeListener { _, rating ->
            if(rating == 0f) {
                binding.confirmBtn.text = getString(R.string.skip)
                binding.recycler.visibility = View.GONE
                binding.vLineRv.root.visibility = View.GONE
            } else {
                binding.confirmBtn.text = getString(R.string.ok)
                binding.recycler.visibility = View.VISIBLE
                binding.vLineRv.root.visibility = View.VISIBLE
            }
            // Only whole values 1 to 5 swap the list, dropping selections made under the previous
            // count; any other value keeps the current list.
            when(rating) {
                1f -> adapter.submitList(reasons[1] ?: listOf())
                2f -> adapter.submitList(reasons[2] ?: listOf())
                3f -> adapter.submitList(reasons[3] ?: listOf())
                4f -> adapter.submitList(reasons[4] ?: listOf())
                5f -> adapter.submitList(reasons[5] ?: listOf())
            }
            // Written on every change, so zero is stored as 0f rather than null.
            viewModel.stars = rating
        }
        // Hiding the list again below keeps the initial state hidden whether or not setStars
        // triggers the listener.
        binding.ratingBar.setStars(0f)
        binding.recycler.visibility = View.GONE
        binding.vLineRv.root.visibility = View.GONE

        binding.commentEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text is stored as null, so it is not sent as a comment.
                if(s.isNullOrBlank()) viewModel.orderComment = null
                else viewModel.orderComment = s.toString()
            }
        })

        binding.confirmBtn.setSafeOnClickListener {
            // The shown list belongs to the current star count: only the reasons picked in it are sent.
            viewModel.rateOrder(reasons = reasons.mapValues { adapter.currentList.filter { it.isSelected } })
            // deleteOrder runs here and again when rateState reports Success or Fail.
            viewModel.deleteOrder()
            viewModel.setOrderState(OrderState.INITIAL)
        }

    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Everything below restarts each time the view re-enters STARTED, so reasons are requested
        // and the peek height is reset again.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Waits 200 ms before reading binding.root.height, which only holds a real value
                // once the view has been laid out.
                delay(200)
                parentScreen.sheetBehavior?.setPeekHeight(binding.root.height, true)
            }
            launch {
                viewModel.getRateReasons(value = 0)
            }
            launch {
                viewModel.rateState.collectLatest { state ->
                    when (state) {
                        is UIState.Success -> {
                            viewModel.deleteOrder()
                            viewModel.setLoader(false)
                        }
                        is UIState.Loading -> viewModel.setLoader(true)
                        is UIState.Fail -> {
                            // Runs before deleteOrder so the active order is still read for the
                            // local save.
                            insertRateToDB()
                            viewModel.deleteOrder()
                            viewModel.setLoader(false)
                            // Validation errors go onto the matching fields; any other code is
                            // shown as a toast.
                            if(state.code == ResponseCodes.VALIDATION_ERROR){
                                setValidationErrors(binding.root, state.dataValidation?.data)
                            } else {
                                errorToast(getString(state.code.message))
                            }
                        }
                        else -> Unit
                    }
                }
            }
            launch {
                viewModel.activeOrder.collectLatest { order ->
                    if (order != null){
                        binding.priceTv.text = getString(R.string.price_in_som, order.price.toInt().moneyFormat(Config.CURRENCY))
                        // Stops this collector after the first non-null order, so the price is set
                        // once per STARTED cycle.
                        this.cancel()
                    }
                }
            }
            launch {
                // Any payment type other than the cash value shows the card text and icon.
                viewModel.paymentTypeState.collectLatest { paymentType ->
                    binding.tvPaymentType.text = getString(
                        if (paymentType.paymentType == PaymentType.CASH.value)
                            R.string.cash else R.string.card_screen_in_progress
                    )
                    binding.tvPaymentType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(
                            this@FinishedScreen.resources,
                            if (paymentType.paymentType == PaymentType.CASH.value)
                                R.drawable.ic_cash else R.drawable.ic_card_colored,
                            null
                        ), null, null, null
                    )
                }
            }
            launch {
                // Null emissions are ignored, keeping the last map received.
                viewModel.rateReasonState.collect {reasonsList ->
                    if (reasonsList != null)
                        reasons = reasonsList
                }
            }
        }
    }

    /**
     * Does nothing when there is no active order; null stars are passed as null.
     */
    private fun insertRateToDB() {
        (viewModel.activeOrder.value)?.let {
            viewModel.insert(it.id, viewModel.stars?.toDouble(), viewModel.orderComment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    companion object {
        const val TAG = "FinishedScreen"
    }

}
