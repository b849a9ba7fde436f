/*
 * Shows a bottom sheet that collects a name and phone number for ordering on someone else's
 * behalf, keeping both in a view model shared with the grandparent fragment. Each edit to either
 * field writes straight into that view model state, so the confirm button checks the stored state
 * rather than the text fields. A valid confirm sets the order flag to true and closes the sheet,
 * while the close button dismisses it without touching the state. The binding exists only between
 * onCreateView and onDestroyView.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.main.data.models.UIOrderForSomeone
import uz.unical.umid.main.databinding.DialogOrderSomeoneBinding
import uz.unical.umid.main.ui.main.view_models.MainViewModel

class OrderSomeoneDialog : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {
    private var _binding: DialogOrderSomeoneBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read outside the view's
     * lifetime.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * The view model belongs to the parent's parent fragment, so this sheet must sit two fragment
     * levels deep; requireParentFragment throws otherwise.
     */
    private val viewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogOrderSomeoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so the call is cancelled when the view is
            // destroyed.
            viewModel.getSetting()
        }
    }

    override fun setupUI() {
        super.setupUI()

        binding.btnClose.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.numberEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each watcher copies the other fields from the last state, so an edit changes only
                // its own field.
                val lastState = viewModel.orderForSomeoneState.value
                viewModel.setOrderForSomeoneState(
                    lastState.orderForSomeone,
                    lastState.someoneName,
                    s?.toString()?.replace(" ", "")
                )
            }

        })

        binding.nameEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val lastState = viewModel.orderForSomeoneState.value
                viewModel.setOrderForSomeoneState(
                    lastState.orderForSomeone,
                    s?.toString()?.trim()?.ifBlank {
                        null
                    },
                    lastState.someonePhone
                )
            }

        })

        binding.confirmBtn.setSafeOnClickListener {
            val lastState = viewModel.orderForSomeoneState.value
            val number = lastState.someonePhone

            // Phone must be 12 characters and carry the configured prefix
            if (number == null || number.length != 12 || !number.startsWith(Config.PREFIX)){
                errorToast(getString(uz.unical.umid.core.R.string.invalid_phone_number))
                return@setSafeOnClickListener
            }

            // Names shorter than three characters are rejected; for example "Al" has length 2 and
            // fails.
            if (lastState.someoneName.isNullOrBlank() || (lastState.someoneName?.length ?: 0) < 3) {
                errorToast(getString(uz.unical.umid.core.R.string.error_min_length))
                return@setSafeOnClickListener
            }
            // Only this path sets the order flag to true, reusing the name and phone already
            // stored.
            viewModel.setOrderForSomeoneState(true, lastState.someoneName, lastState.someonePhone)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        const val TAG = "OrderSomeoneDialog"
    }
}
