/*
 * Shows a fully expanded bottom sheet describing one tariff: its name, description and image.
 * Without a tariff it shows a default title, empty text and a null image source.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.isNightAppTheme
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.main.databinding.DialogTariffInfoBinding

class TariffInfoDialog(
    private val tariff: UITariff? = null
) : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT, STATE_EXPANDED) {

    private var _binding: DialogTariffInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogTariffInfoBinding.inflate(inflater, container, false)
        .also { _binding = it }.root

    override fun setupUI() {
        super.setupUI()

        // The title falls back to a generic string resource when there is no tariff or the tariff
        // has no name.
        binding.tvTitle.text = tariff?.name ?: getString(uz.unical.umid.core.R.string.tariff_info)
        binding.tvInfo.text = tariff?.description ?: ""

        // In the night theme the night image is used, falling back to the regular image when the
        // tariff has no night image.
        binding.ivImg.loadFromServer(
            if (binding.root.context.isNightAppTheme()) tariff?.mainImageNight ?: tariff?.mainImage
            else tariff?.mainImage
        )

    }

    /**
     * The binding is cleared so the destroyed view hierarchy is not held by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
