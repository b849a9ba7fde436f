/*
 * Fragment screen that shows the user's balance and saved cards and lets the user pick cash or one
 * card as the main payment method. Click handlers first update the UI optimistically: they set the
 * pending selection fields, tint the cash checker and highlight a card in the adapter. They then
 * ask the view model to set the main card. The choice is only committed through setPaymentType
 * when setMainCardState reports Success. On Fail the screen restores the last committed
 * paymentTypeState and the adapter's previous main card. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package uz.unical.umid.extra.ui.payment_method

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.domain.utils.ktx.setDefaultStatusBarColor
import uz.unical.umid.domain.utils.ktx.setStatusBarColor
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.extra.databinding.ScreenPaymentTypesBinding
import uz.unical.umid.extra.ui.dialogs.BalanceTransactionsDialog
import uz.unical.umid.extra.ui.dialogs.DeleteCardDialog
import uz.unical.umid.extra.ui.payment_method.adapters.CardAdapter
import uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel
import javax.inject.Inject

@AndroidEntryPoint
class PaymentTypesScreen : Hilt_PaymentTypesScreen() {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so the binding getter throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: ScreenPaymentTypesBinding? = null
    private val binding get() = _binding!!
    private val viewModel: PaymentTypeViewModel by viewModels()
    /**
     * Pending selection; these three fields are read when setMainCardState emits Success to build
     * the committed UIPaymentType, so each handler assigns them before calling
     * viewModel.setMainCard.
     */
    private var paymentType: String? = null
    private var cardId: String? = null
    private var cardNumber: String? = null
    private val cardAdapter = CardAdapter()

    @Inject
    lateinit var networkObserver: ConnectivityLiveData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenPaymentTypesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        with(binding) {
            recycler.adapter = cardAdapter
            // With no item animator, the row changes made by updateMainCard and removeCard are
            // applied without animated transitions.
            recycler.itemAnimator = null

            toolbar.setNavigationOnClickListener {
                finish()
            }

            addCardTv.setSafeOnClickListener {
                navigate(
                    PaymentTypesScreenDirections
                        .actionPaymentTypesScreenToAddCardScreen(true)
                )
            }

            // Choosing cash clears the card id and number so the committed UIPaymentType carries
            // nulls, and setMainCard is sent null instead of a card id.
            cash.cashLayout.setSafeOnClickListener {
                paymentType = PaymentType.CASH.value
                cardId = null
                cardNumber = null
                setCash(true)
                cardAdapter.updateMainCard(null)
                viewModel.setMainCard(null)
            }

            tvBalanceTransactions.setSafeOnClickListener {
                BalanceTransactionsDialog().apply {
                    // The balance is passed only when userState currently holds Success; while
                    // loading or after a failure the dialog receives null.
                    setBalance((viewModel.userState.value as? UIState.Success)?.data?.balance)
                }.show(childFragmentManager, null)
            }

            // Tapping the card that is already main opens the delete dialog; tapping any other
            // card runs the same steps as the cash handler but with CARD and that card's id and
            // number.
            cardAdapter.setOnClickListener { uiCard ->
                if (uiCard.isMain) {
                    DeleteCardDialog(uiCard).show(
                        childFragmentManager,
                        DeleteCardDialog::class.java.simpleName
                    )
                } else {
                    paymentType = PaymentType.CARD.value
                    cardId = uiCard.id
                    cardNumber = uiCard.number
                    setCash(false)
                    cardAdapter.updateMainCard(uiCard.id)
                    viewModel.setMainCard(uiCard.id)
                }
            }

            // A long press always opens the delete dialog, and its setMainCard callback repeats
            // the selection steps of a plain tap on a non-main card.
            cardAdapter.setOnLongClickListener { uiCard ->
                DeleteCardDialog(uiCard).apply {
                    setMainCard {
                        paymentType = PaymentType.CARD.value
                        cardId = uiCard.id
                        cardNumber = uiCard.number
                        setCash(false)
                        cardAdapter.updateMainCard(uiCard.id)
                        viewModel.setMainCard(uiCard.id)
                    }
                }.show(
                    childFragmentManager,
                    DeleteCardDialog::class.java.simpleName
                )
            }

            // check internet connection
            networkObserver.observe(viewLifecycleOwner) {
                // When connected, the card list is refetched and the status bar reset only if
                // isShown is true; when offline, the status bar switches to the black status bar
                // color.
                if (it.isConnected) {
                    if (it.isShown) {
                        viewModel.getCardList()
                        setDefaultStatusBarColor()
                    }
                } else {
                    setStatusBarColor(
                        R.color.black_status_bar_color,
                        false
                    )
                }
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // Every child launch is cancelled when the view drops below STARTED and restarted when it
        // returns, so the user and card list are fetched again and all collectors resubscribe each
        // time the screen becomes visible.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getUserForBalance()
                viewModel.getCardList()
            }

            launch {
                viewModel.userState.collectLatest { uiState ->
                    if (uiState is UIState.Success) {
                        binding.tvBalance.text = uiState.data?.balance?.moneyFormat(Config.CURRENCY)
                    }
                }
            }

            launch {
                viewModel.cardListState.collectLatest {
                    cardAdapter.submitList(it)
                }
            }

            launch {
                viewModel.paymentTypeState.collectLatest { uiPaymentType ->
                    setCashWithUIPaymentType(uiPaymentType)
                }
            }

            launch {
                viewModel.deleteCardState.collectLatest { uiState ->
                    when (uiState) {
                        is UIState.Loading -> {
                            viewModel.setLoader(true)
                        }
                        is UIState.Success -> {
                            // The deleted card is removed from the adapter at once, before the
                            // reload below replaces the list. When removeCard returns true, the
                            // selection falls back to cash through the same steps as tapping the
                            // cash row, including a setMainCard(null) request.
                            cardAdapter.removeCard(uiState.data)
                            if (viewModel.removeCard(uiState.data)) {
                                paymentType = PaymentType.CASH.value
                                cardId = null
                                cardNumber = null
                                setCash(true)
                                cardAdapter.updateMainCard(null)
                                viewModel.setMainCard(null)
                            }
                            viewModel.getCardList()
                            viewModel.setLoader(false)
                        }
                        is UIState.Fail -> {
                            viewModel.setLoader(false)
                            // ResponseCodes carry a string resource id in message, which is
                            // resolved here for the toast.
                            errorToast(getString(uiState.code.message))
                        }
                        else -> Unit
                    }
                }
            }

            launch {
                viewModel.loader.collectLatest { isLoading ->
                    if (isLoading) {
                        showLoading(false)
                    } else {
                        hideLoading(true)
                    }
                }
            }

            launch {
                viewModel.setMainCardState.collectLatest { uiState ->
                    when (uiState) {
                        is UIState.Success -> {
                            // The pending fields become the committed payment type; if paymentType
                            // was never set, CASH is used as the fallback.
                            viewModel.setPaymentType(
                                UIPaymentType(
                                    paymentType = paymentType ?: PaymentType.CASH.value,
                                    cardId = cardId,
                                    cardNumber = cardNumber
                                )
                            )
                        }
                        is UIState.Fail -> {
                            // Validation failures are shown against the views under binding.root,
                            // and any other code is shown as a toast. In both cases the checker is
                            // reset from the last committed paymentTypeState and backMainCard
                            // restores the adapter's highlight, undoing the optimistic change made
                            // by the click.
                            if (uiState.code == ResponseCodes.VALIDATION_ERROR) {
                                setValidationErrors(
                                    binding.root,
                                    uiState.dataValidation?.data
                                )
                            } else {
                                errorToast(getString(uiState.code.message))
                            }
                            setCashWithUIPaymentType(viewModel.paymentTypeState.value)
                            cardAdapter.backMainCard()
                        }
                        else -> Unit
                    }
                }
            }

        }
    }

    /**
     * A paymentType value that is neither CARD nor CASH leaves the checker tint as it is.
     */
    private fun setCashWithUIPaymentType(uiPaymentType: UIPaymentType) {
        if (uiPaymentType.paymentType == PaymentType.CARD.value) {
            setCash(false)
        } else if (uiPaymentType.paymentType == PaymentType.CASH.value) {
            setCash(true)
        }
    }

    /**
     * The cash row's selected state is shown only by the checker image tint: the primary color
     * when cash is chosen and the unchecked color otherwise. The card highlight is handled
     * separately by the adapter.
     */
    private fun setCash(isPaymentCash: Boolean) {
        binding.cash.checker.apply {
            if (isPaymentCash) {
                imageTintList = ColorStateList.valueOf(
                    requireContext().getColor(Config.primaryColor)
                )
            } else {
                imageTintList = ColorStateList.valueOf(
                    requireContext().getColor(R.color.unchecked_color)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super.onDestroyView keeps the fragment from holding the
        // destroyed view hierarchy.
        _binding = null
    }
}
