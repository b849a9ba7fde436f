/*
 * A bottom sheet where the user picks cash or one of the listed cards as the payment method. A tap
 * on a card or on cash first stores the choice in local fields, sets the cash checker tint and
 * updates the adapter's main card. It then asks the shared view model to change the order's
 * payment type in edit mode, or to set the main card otherwise. The result comes back through
 * setMainCardState or updateOrderPaymentState. On success the stored choice is published with
 * setPaymentType; on failure an error is shown and the UI is rolled back. The view model belongs
 * to the grandparent fragment, so its state is shared with screens above this dialog.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.ResponseCodes
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.main.UIPaymentType
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.setValidationErrors
import uz.unical.umid.main.databinding.DialogPaymentMehodBinding
import uz.unical.umid.main.ui.main.adapters.CardAdapter
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class PaymentMethodDialog(
    isOrderPaymentEdit: Boolean = false,
) :
    BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {
    // Kept in the arguments, which the system hands back to the dialog it recreates.
    init { arguments = bundleOf("isOrderPaymentEdit" to isOrderPaymentEdit) }
    /**
     * The flag is read from the arguments on each access, not from the constructor. A recreated
     * dialog is built with the default false but still sees the saved value; requireArguments
     * throws if no arguments are set.
     */
    private val isOrderPaymentEdit get() = requireArguments().getBoolean("isOrderPaymentEdit")

    /**
     * requireParentFragment is called twice, so the dialog must be shown from a fragment nested at
     * least two levels deep. Otherwise the call throws IllegalStateException.
     */
    private val viewModel: MainViewModel by viewModels(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })

    private val cardAdapter = CardAdapter()

    private var _binding: DialogPaymentMehodBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * NullPointerException.
     */
    private val binding: DialogPaymentMehodBinding
        get() = _binding!!
    /**
     * These three fields hold the pending choice. They are written on each tap and read when a
     * Success arrives; a null cardId and cardNumber mean cash.
     */
    private var cardId: String? = null
    private var cardNumber: String? = null
    private var paymentType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogPaymentMehodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        // In order edit mode the option to add a card is hidden.
        if (isOrderPaymentEdit) binding.addCardTv.visibility = View.GONE
        binding.recycler.adapter = cardAdapter
        binding.recycler.itemAnimator = null

        binding.addCardTv.setSafeOnClickListener {
            // The send runs in the fragment's lifecycleScope and the dialog is dismissed right
            // away. dismissAllowingStateLoss does not throw if the state has already been saved.
            lifecycleScope.launch {
                viewModel.requestWorkDeepLink.send(Unit)
            }
            dismissAllowingStateLoss()
        }

        // The UI changes before the request is answered. If the request fails, the collectors
        // below restore the tint from paymentTypeState and call backMainCard.
        cardAdapter.setOnClickListener {
            paymentType = PaymentType.CARD.value
            cardId = it.id
            cardNumber = it.number
            setCash(false)
            cardAdapter.updateMainCard(it.id)
            if (isOrderPaymentEdit) {
                viewModel.updateOrderPaymentType(PaymentType.CARD.value, it.id)
            } else {
                viewModel.setMainCard(it.id)
            }
        }


        // Clearing cardId and cardNumber makes a later Success publish a cash choice with no card
        // attached.
        binding.itemCash.root.setSafeOnClickListener {
            paymentType = PaymentType.CASH.value
            cardId = null
            cardNumber = null
            setCash(true)
            cardAdapter.updateMainCard(null)
            if (isOrderPaymentEdit) {
                viewModel.updateOrderPaymentType(PaymentType.CASH.value)
            } else {
                viewModel.setMainCard(null)
            }
        }

        // Confirm only closes the sheet, because each tap has already sent its request.
        binding.confirmBtn.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // The collectors run only while the view is at least STARTED and restart after it returns
        // to that state. collectLatest cancels an unfinished block when a newer value arrives.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.cardListState.collectLatest {
                    // An empty list hides the recycler but does not clear the adapter, so the
                    // earlier items stay submitted.
                    if (it.isNotEmpty()) {
                        binding.recycler.visibility = View.VISIBLE
                        cardAdapter.submitList(it)
                    } else {
                        binding.recycler.visibility = View.GONE
                    }
                }
            }

            launch {
                viewModel.paymentTypeState.collectLatest {
                    setCashWithUIPaymentType(it)
                }
            }

            launch {
                viewModel.setMainCardState.collectLatest { uiState ->
                    if (uiState is UIState.Success) {
                        // If no choice was made in this dialog, paymentType falls back to cash
                        // with null card fields.
                        viewModel.setPaymentType(
                            UIPaymentType(
                                paymentType = paymentType ?: PaymentType.CASH.value,
                                cardId = cardId,
                                cardNumber = cardNumber
                            )
                        )
                    } else if (uiState is UIState.Fail) {
                        if (uiState.code == ResponseCodes.VALIDATION_ERROR) {
                            setValidationErrors(binding.root, uiState.dataValidation?.data)
                        } else {
                            errorToast(getString(uiState.code.message))
                        }
                        // The tint is rebuilt from the last payment type the view model holds, not
                        // from the choice that just failed.
                        setCashWithUIPaymentType(viewModel.paymentTypeState.value)
                        cardAdapter.backMainCard()
                    }
                }
            }

            launch {
                viewModel.updateOrderPaymentState.collectLatest { uiState ->
                    if (uiState is UIState.Success) {
                        viewModel.setPaymentType(
                            UIPaymentType(
                                paymentType = paymentType ?: PaymentType.CASH.value,
                                cardId = cardId,
                                cardNumber = cardNumber
                            )
                        )
                    } else if (uiState is UIState.Fail) {
                        if (uiState.code == ResponseCodes.VALIDATION_ERROR) {
                            setValidationErrors(binding.root, uiState.dataValidation?.data)
                        } else {
                            errorToast(getString(uiState.code.message))
                        }
                        setCashWithUIPaymentType(viewModel.paymentTypeState.value)
                        cardAdapter.backMainCard()
                    }
                }
            }
        }
    }


    /**
     * A payment type that is neither CARD nor CASH leaves the tint as it is.
     */
    private fun setCashWithUIPaymentType(uiPaymentType: UIPaymentType) {
        if (uiPaymentType.paymentType == PaymentType.CARD.value) {
            setCash(false)
        } else if (uiPaymentType.paymentType == PaymentType.CASH.value) {
            setCash(true)
        }
    }

    /**
     * Only the cash row's checker is tinted here; card highlighting is left to the adapter.
     */
    private fun setCash(isPaymentCash: Boolean) {
        if (isPaymentCash) {
            binding.itemCash.checker.imageTintList = ColorStateList.valueOf(
                requireContext().getColor(Config.primaryColor)
            )
        } else {
            binding.itemCash.checker.imageTintList = ColorStateList.valueOf(
                requireContext().getColor(R.color.unchecked_color)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    companion object {
        const val TAG = "PaymentMethodDialog"
    }
}
