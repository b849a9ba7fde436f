/*
 * Bottom sheet that lists Config.SUPPORTED_LANG. setupUI attaches the adapter and a divider and
 * submits that shared list. A tap rewrites the list's isSelected flags, reports the tapped item
 * through onSelect and closes the sheet.
 */
package uz.unical.umid.extra.ui.settings.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.data.LanguageItem
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.domain.utils.ktx.addDivider
import uz.unical.umid.extra.databinding.ModalLanguagePickBinding
import uz.unical.umid.extra.ui.settings.SettingsViewModel
import uz.unical.umid.extra.ui.settings.adapters.LanguagePickAdapter

class LanguagePickDialog(
    val onSelect: (LanguageItem) -> Unit = {}
) : BaseBottomSheetFragment(-2) {

    companion object {
        const val TAG = "language_pick_dialog"
    }

    lateinit var binding: ModalLanguagePickBinding

    // Scoped to the parent fragment, so the sheet uses that fragment's SettingsViewModel.
    // requireParentFragment throws if the sheet is not hosted by a fragment.
    private val viewModel: SettingsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val adapter = LanguagePickAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModalLanguagePickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        binding.recycler.adapter = adapter
        binding.recycler.addDivider(requireContext())

        adapter.onSettingItemClicked = OnActionListener { item ->
            Config.SUPPORTED_LANG.forEach {
                it.isSelected = it.langCode == item.langCode
            }
            onSelect(item)
            // Unlike dismiss, this does not throw if the tap arrives after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }

        adapter.submitList(Config.SUPPORTED_LANG)
    }

    override suspend fun collectFlow() {
        super.collectFlow()
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
            }
        }
    }


}
