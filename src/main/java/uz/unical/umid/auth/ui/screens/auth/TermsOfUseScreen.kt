/*
 * Shows the terms of use fetched by the view model, rendering the HTML text into a text view and
 * swapping a progress bar with the scroll view as the state changes. The fetch starts in onCreate,
 * while the state is collected on the view lifecycle. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package uz.unical.umid.auth.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uz.unical.umid.auth.databinding.ScreenTermsOfUseBinding
import uz.unical.umid.auth.ui.screens.auth.viewmodels.TermsOfUseViewModel
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.domain.utils.ktx.errorToast

@AndroidEntryPoint
class TermsOfUseScreen : Hilt_TermsOfUseScreen() {

    private var _binding: ScreenTermsOfUseBinding? = null
    /**
     * Throws if read outside that window, because _binding is null there.
     */
    private val binding get() = _binding!!

    private val viewModel: TermsOfUseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching here rather than during view setup means recreating only the view does not
        // fetch again.
        viewModel.fetchTermsOfUse()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenTermsOfUseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        // The view lifecycle scope stops collection along with the view, so updates do not reach a
        // cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an earlier state when a newer one arrives.
            viewModel.termsOfUse.collectLatest {
                when (it) {
                    is UIState.Success -> {
                        hideLoading()
                        // Null data shows empty text; trim drops the trailing newlines that block
                        // tags add, so "<p>x</p>" shows just "x".
                        binding.tvTerms.text =
                            it.data?.parseAsHtml()?.trim() ?: ""
                    }

                    is UIState.Fail -> {
                        hideLoading()
                        // The code's message is treated as a string resource id.
                        errorToast(getString(it.code.message))
                    }

                    is UIState.Loading -> showLoading()
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        _binding = null
    }

    private fun showLoading() {
        binding.nsv.isVisible = false
        binding.pbLoading.isVisible = true
    }

    private fun hideLoading() {
        binding.nsv.isVisible = true
        binding.pbLoading.isVisible = false
    }
}
