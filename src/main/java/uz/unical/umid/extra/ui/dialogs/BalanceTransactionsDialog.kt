/*
 * Shows a bottom sheet with the user's balance and a paged list of balance transactions, sharing
 * the parent fragment's PaymentTypeViewModel. setupUI wires the adapter, an empty-state listener
 * and the buttons, while collectFlow feeds paged transactions into the adapter and rewrites the
 * balance text on each successful user state. setBalance supplies the value shown until that state
 * arrives, and onDestroyView detaches the listener and drops the binding.
 */
package uz.unical.umid.extra.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.extra.databinding.DialogBalanceTransactionsBinding
import uz.unical.umid.extra.ui.balance.adapters.BalanceAdapter
import uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel

class BalanceTransactionsDialog : BaseBottomSheetFragment() {


    private var _binding: DialogBalanceTransactionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this dialog and its parent share one instance;
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    private val viewModel: PaymentTypeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val balanceAdapter = BalanceAdapter()

    private var balance: Double? = null

    /**
     * Kept so onDestroyView removes exactly the listener that was added, since the adapter
     * outlives the view.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogBalanceTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        with(binding) {
            // Null balance gives null text, so the field shows empty until userState succeeds.
            tvBalance.text = balance?.moneyFormat(Config.CURRENCY)
            rvTransactions.adapter = balanceAdapter
            rvTransactions.itemAnimator = null
            // The listener keeps the binding it was created with
            val listener: (CombinedLoadStates) -> Unit = {
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && balanceAdapter.itemCount < 1) {
                    // Empty state needs all three: source refresh finished, append at end, and no
                    // items; during a first load refresh is Loading, so the list stays visible.
                    rvTransactions.visibility = View.GONE
                    tvNoTransactions.visibility = View.VISIBLE
                } else {
                    rvTransactions.visibility = View.VISIBLE
                    tvNoTransactions.visibility = View.GONE
                }
            }
            loadStateListener = listener
            balanceAdapter.addLoadStateListener(listener)

            btnClose.setSafeOnClickListener {
                dismissAllowingStateLoss()
            }

            btnAddPromocode.setSafeOnClickListener {
                val dialog = AddPromocodeDialog()
                // After a promocode is applied, the user is reloaded so userState updates the
                // balance, and transactions are fetched again.
                dialog.setAction {
                    viewModel.getUserForBalance()
                    balanceAdapter.refresh()
                }
                dialog.show(childFragmentManager, null)
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // collectLatest cancels a pending submitData when newer PagingData arrives.
                viewModel.getTransactions().collectLatest {
                    balanceAdapter.submitData(it)
                }
            }
            launch {
                viewModel.userState.collectLatest { uiState ->
                    if (uiState is UIState.Success) {
                        // Only Success updates the text; loading or error states keep the previous
                        // balance.
                        binding.tvBalance.text = uiState.data?.balance?.moneyFormat(
                            Config.CURRENCY
                        )
                    }
                }
            }
        }
    }

    fun setBalance(balance: Double?) {
        this.balance = balance
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener holding the old binding, so the adapter cannot touch views of a
        // destroyed layout.
        loadStateListener?.let { balanceAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        _binding = null
    }


}
