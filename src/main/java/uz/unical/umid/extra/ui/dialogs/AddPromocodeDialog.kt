/*
 * A bottom sheet for entering a promo code, sending it to a PaymentTypeViewModel and showing the
 * result. Typing hides the info text and enables the add button only for non-blank input. A tap
 * sends the code, and the collected addPromoCodeState updates the button and message. After
 * success, the same button runs the caller's action and closes the sheet.
 */
package uz.unical.umid.extra.ui.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.ktx.disable
import uz.unical.umid.domain.utils.ktx.enable
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.extra.databinding.DialogAddPromocodeBinding
import uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel

class AddPromocodeDialog : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {
    private var _binding: DialogAddPromocodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the grandparent fragment so the state is shared with the screen that hosts this
     * sheet's parent; this dialog must be nested two fragments deep.
     */
    private val viewModel: PaymentTypeViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    /**
     * No-op until setAction is called, which should happen before the sheet is shown.
     */
    private var onAction: () -> Unit = {}

    fun setAction(action: () -> Unit) {
        onAction = action
    }

    /**
     * Switches btnAdd from submit mode to close mode once a code is accepted.
     */
    private var isSuccess = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogAddPromocodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.apply {
            // Starts disabled because the field starts empty.
            btnAdd.disable()
            etPromocode.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Any edit hides the previous error or success message.
                        tvInfo.visibility = View.GONE
                        if (s.isNullOrBlank()) btnAdd.disable() else btnAdd.enable()
                    }
                },
            )
            btnClose.setSafeOnClickListener {
                dismissAllowingStateLoss()
            }
            btnAdd.setSafeOnClickListener {
                if (isSuccess) {
                    onAction.invoke()
                    // Reset before dismissing so onDestroyView does not invoke onAction a second
                    // time.
                    isSuccess = false
                    dismissAllowingStateLoss()
                } else {
                    // The result arrives through addPromoCodeState, handled in collectFlow.
                    viewModel.addPromoCode(etPromocode.text.toString())
                }
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // The binding is captured once, before the collector starts
        val binding = binding
        // Collection stops with the view lifecycle, so the captured binding is not used after the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addPromoCodeState.collect {
                when (it) {
                    is UIState.Fail -> {
                        // Re-enabled so the user can retry after a failure.
                        binding.btnAdd.enable()
                        binding.tvInfo.visibility = View.VISIBLE
                        binding.tvInfo.text = it.data?.message
                        binding.tvInfo.setTextColor(requireContext().getColor(R.color.red))
                    }

                    is UIState.Loading -> {
                        binding.btnAdd.disable()
                        binding.tvInfo.visibility = View.GONE
                    }

                    is UIState.Success -> {
                        // The next tap on btnAdd closes the sheet instead of resubmitting.
                        isSuccess = true
                        binding.btnAdd.enable()
                        binding.btnAdd.text = getString(R.string.close)
                        binding.tvInfo.visibility = View.VISIBLE
                        binding.tvInfo.setTextColor(requireContext().getColor(R.color.text_color))
                        // A null amount gives an empty string, so the message still shows without
                        // a number.
                        val sum:String = it.data?.toDouble()?.moneyFormat(Config.CURRENCY).orEmpty()
                        binding.tvInfo.text = getString(R.string.received_sum, sum)
                    }

                    else -> {}
                }
            }
        }
    }


    override fun onDestroyView() {
        // Covers closing by the close button or a swipe after success, so the caller is still
        // notified.
        if (isSuccess) onAction.invoke()
        super.onDestroyView()
        _binding = null
    }
}
