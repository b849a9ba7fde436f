/*
 * Shows the user's balance and a paged list of transactions. The view binding exists only between
 * onCreateView and onDestroyView. While the view lifecycle is at least STARTED, collectFlow asks
 * the view model for the user, passes transaction data to the adapter and writes the balance text
 * from the user state.
 */
package uz.unical.umid.extra.ui.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.extra.databinding.ScreenBalanceBinding
import uz.unical.umid.extra.ui.balance.adapters.BalanceAdapter
import uz.unical.umid.extra.ui.balance.viewModels.BalanceViewModel

@AndroidEntryPoint
class BalanceScreen : Hilt_BalanceScreen() {

    private var _binding: ScreenBalanceBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var networkObserver: ConnectivityLiveData
    private val viewModel: BalanceViewModel by viewModels()
    internal val balanceAdapter = BalanceAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ScreenBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recycler.adapter = balanceAdapter
            recycler.itemAnimator = null
            backBtn.setOnClickListener {
                finish()
            }
            addPromo.setOnClickListener {
            }
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()

        // When the view drops below STARTED, the three child coroutines are cancelled, and they
        // are launched again when it returns, so getUser is called again each time.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.getUser()
            }

            launch {
                viewModel.getTransactions().collect {
                    balanceAdapter.submitData(it)
                }
            }

            launch {
                // collectLatest cancels handling of an older state when a newer one arrives. Fail
                // and Loading leave the balance text unchanged.
                viewModel.userState.collectLatest {
                    when (it) {
                        is UIState.Fail -> {

                        }
                        is UIState.Loading -> {

                        }
                        is UIState.Success -> {
                            binding.balance.text = getString(
                                R.string.money_sum,
                                it.data?.balance?.moneyFormat(Config.CURRENCY)
                            )
                        }
                        else -> Unit
                    }
                }
                // Reached only after the userState flow completes; the text then shows money_sum
                // filled with the currency alone.
                binding.balance.text = getString(
                    R.string.money_sum, Config.CURRENCY
                )
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view, so detaching it here drops the
        // recycler's link to it before the binding is released.
        binding.recycler.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
