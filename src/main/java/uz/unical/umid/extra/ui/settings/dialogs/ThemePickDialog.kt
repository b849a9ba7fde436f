/*
 * Bottom sheet that lists three theme choices: light, night and system. It marks as selected the
 * one whose keyword matches the "app_theme" preference. setupUI attaches the adapter, builds the
 * three items and registers the click handler. A tap hands the chosen ThemeItem to onSelect and
 * then closes the sheet, so the caller decides how to apply or save the choice.
 */
package uz.unical.umid.extra.ui.settings.dialogs

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.R
import uz.unical.umid.core.data.ThemeItem
import uz.unical.umid.core.data.enums.ThemeType
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.domain.utils.ktx.addDivider
import uz.unical.umid.extra.databinding.ModalThemePickBinding
import uz.unical.umid.extra.ui.settings.adapters.ThemePickAdapter

class ThemePickDialog(
    private val sharedPrefs: SharedPreferences? = null,
    val onSelect: (ThemeItem) -> Unit = {}
) : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT) {
    // lateinit, so any access before onCreateView throws.
    lateinit var binding: ModalThemePickBinding
    private val adapter = ThemePickAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModalThemePickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.recycler.adapter = adapter
        binding.recycler.addDivider(requireContext())
        // When sharedPrefs is null, theme is null and no item is marked. When the key is absent,
        // the fallback to the SYSTEM keyword marks the system item.
        val theme = sharedPrefs?.getString("app_theme", ThemeType.SYSTEM.keyword)
        val night = theme == ThemeType.NIGHT.keyword
        // Each flag is computed only when the earlier ones are false, so at most one item is
        // marked. A stored NIGHT keyword gives night=true, light=false, system=false; an
        // unrecognized string leaves all three false.
        val light = if (night) false else theme == ThemeType.LIGHT.keyword
        val system = if (night || light) false else theme == ThemeType.SYSTEM.keyword
        val list = listOf(
            ThemeItem(R.string.ui_light_mode, ThemeType.LIGHT, light),
            ThemeItem(R.string.ui_night_mode, ThemeType.NIGHT, night),
            ThemeItem(R.string.ui_system_mode, ThemeType.SYSTEM, system)
        )
        // The listener is set before submitList, so it is in place when the items are bound.
        adapter.onSettingItemClicked = OnActionListener {
            onSelect(it)
            dismissAllowingStateLoss()
        }
        adapter.submitList(list)
    }

    companion object {
        const val TAG = "theme_pick_dialog"
    }
}
