/*
 * Shows one order in a bottom sheet: its stops, pickup address, acceptance time, tariff, price
 * split, payment type, driver name and car. The view binding is created in onCreateView, filled in
 * setupUI and cleared in onDestroyView, so views can be touched only between those calls. Each
 * optional section is set both to VISIBLE and to GONE from whether its data is present. The price
 * split takes a waiting cost from the paid waiting time and the tariff waiting price, and treats
 * the rest of the total price as the driving cost.
 */
package uz.unical.umid.main.ui.main.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import uz.unical.umid.core.ui.base.BaseBottomSheetFragment
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.hideKeyboard
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.domain.utils.ktx.parseDateFormat
import uz.unical.umid.main.databinding.DialogOrderDetailsBinding
import uz.unical.umid.main.ui.main.adapters.DestinationInfoAdapter

/**
 * The order comes in through the constructor and is kept in the arguments, which the system hands
 * back to the dialog it recreates. When it is null, only the adapter and the copy
 * button are set up, and every field keeps its layout default.
 */
class OrderDetailsDialog(order: UIOrder? = null) :
    BaseBottomSheetFragment(WindowManager.LayoutParams.WRAP_CONTENT, 3) {
    init { arguments = bundleOf("order" to order) }
    /**
     * Read again from the arguments on every access and not cached; requireArguments throws if no
     * arguments are set, while a stored null comes back as null through the nullable cast.
     */
    private val order get() = requireArguments().getSerializable("order") as UIOrder?

    private var _binding: DialogOrderDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding: DialogOrderDetailsBinding get() = _binding!!
    /**
     * Created with the fragment, so it outlives each view; setupUI attaches it to the new recycler
     * and submits the list again.
     */
    private val destinationInfoAdapter = DestinationInfoAdapter()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogOrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()

        binding.apply {

            recycler.adapter = destinationInfoAdapter

            // Copies whatever carInfoTv currently shows, which is the assembled car description;
            // the button is hidden whenever that description is blank.
            copyImgBtn.setSafeOnClickListener {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("label", carInfoTv.text)
                // The clipboard service may be null, in which case nothing is copied, but the
                // toast below is still shown.
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(), getString(uz.unical.umid.core.R.string.copy), Toast.LENGTH_SHORT
                ).show()
            }

            order?.let {
                destinationInfoAdapter.submitList(it.destinationLocations)
                currentNameTv.text = it.sourceLocation.address
                // A null or blank driverAcceptedAt hides both the time and the divider above it;
                // otherwise the timestamp is converted from the Utilities.server pattern to
                // Utilities.mobileHourly.
                if (it.driverAcceptedAt.isNullOrBlank()) {
                    bigLineView2.root.visibility = View.GONE
                    timeTv.visibility = View.GONE
                } else {
                    bigLineView2.root.visibility = View.VISIBLE
                    timeTv.visibility = View.VISIBLE
                    timeTv.text =
                        it.driverAcceptedAt?.parseDateFormat(
                            Utilities.server,
                            Utilities.mobileHourly
                        )
                }
                typeTv.text = it.tariffName

                // The whole price block, including total, driving and waiting lines, is shown only
                // when the order has at least one destination.
                if (it.destinationLocations.isEmpty()) {
                    line2.root.visibility = View.GONE
                    priceTv.visibility = View.GONE
                    priceDrivingTv.visibility = View.GONE
                    priceWaitingTv.visibility = View.GONE
                } else {
                    line2.root.visibility = View.VISIBLE
                    priceTv.visibility = View.VISIBLE
                    priceDrivingTv.visibility = View.VISIBLE
                    priceWaitingTv.visibility = View.VISIBLE
                    priceTv.text = getString(
                        uz.unical.umid.core.R.string.price_total_in_som,
                        it.price.moneyFormat(Config.CURRENCY)
                    )

                    // Paid waiting: initial waiting beyond the tariff's free allowance, plus the later waiting time
                    val waitingTime =
                        ((it.initialWaitingTime ?: 0) - (it.tariffFreeWaitingTime ?: 0)).let { if (it < 0) 0 else it } + (it.waitingTime ?: 0)

                    // Example: initialWaitingTime 300, tariffFreeWaitingTime 180 and waitingTime
                    // 150 give 120 + 150 = 270; integer division 270 / 60 gives 4, so a
                    // tariffWaitingPrice of 500.0 shows 2000.0. An initial wait below the free
                    // allowance counts as 0.
                    priceWaitingTv.text = getString(
                        uz.unical.umid.core.R.string.price_waiting_in_som,
                        ((waitingTime / 60).toDouble().times(it.tariffWaitingPrice ?: 0.0))
                            .moneyFormat(Config.CURRENCY)
                    )

                    // Uses the same waiting cost as the line above, so driving plus waiting always
                    // adds up to the total; with a price of 15000 and the 2000 above, this shows
                    // 13000.
                    priceDrivingTv.text = getString(
                        uz.unical.umid.core.R.string.price_driving_in_som,
                        (it.price - ((waitingTime / 60).toDouble().times(it.tariffWaitingPrice ?: 0.0)))
                            .moneyFormat(Config.CURRENCY)
                    )
                }
                paymentTypeTv.text = it.paymentType.orEmpty()
                // Last name comes first, and the space is added only when the last name is not
                // blank; for example, Karimov and Aziz give "Karimov Aziz", and a missing last
                // name gives just "Aziz".
                val name = buildString {
                    append(it.driverLastName.orEmpty())
                    append(if (it.driverLastName.isNullOrBlank()) it.driverFirstName.orEmpty() else " " + it.driverFirstName.orEmpty())
                }
                // The name line and its divider line3 are hidden together.
                if (name.isBlank()) {
                    nameTv.visibility = View.GONE
                    line3.visibility = View.GONE
                } else {
                    nameTv.visibility = View.VISIBLE
                    line3.visibility = View.VISIBLE
                    nameTv.text = name
                }

                // Each later part checks whether the text built so far is blank, so the result
                // never starts with a space; for example, White, no brand, Nexia and 01A123BC give
                // "White Nexia 01A123BC".
                val carInfo = buildString {
                    append(it.carColor.orEmpty())
                    append(if (it.carColor.isNullOrBlank()) it.brandName.orEmpty() else if (it.brandName.isNullOrBlank()) "" else " " + it.brandName)
                    append(if (isBlank()) it.modelName.orEmpty() else if (it.modelName.isNullOrBlank()) "" else " " + it.modelName)
                    append(if (isBlank()) it.carNumber.orEmpty() else if (it.carNumber.isNullOrBlank()) "" else " " + it.carNumber)
                }
                // Phone, photo and copy button depend only on whether carInfo is blank, not on
                // whether a phone number or image exists.
                if (carInfo.isBlank()) {
                    bigLineView5.root.visibility = View.GONE
                    driverImg.visibility = View.GONE
                    carInfoTv.visibility = View.GONE
                    line4.root.visibility = View.GONE
                    copyImgBtn.visibility = View.GONE
                    phoneTv.visibility = View.GONE
                } else {
                    bigLineView5.root.visibility = View.VISIBLE
                    driverImg.visibility = View.VISIBLE
                    carInfoTv.visibility = View.VISIBLE
                    line4.root.visibility = View.VISIBLE
                    copyImgBtn.visibility = View.VISIBLE
                    phoneTv.visibility = View.VISIBLE
                    carInfoTv.text = carInfo
                    phoneTv.text = it.driverPhoneNumber
                    driverImg.loadFromServer(it.driverImage)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared; the binding is then nulled so the destroyed views
        // are not kept by the fragment.
        hideKeyboard()
        _binding = null
    }

    companion object {
        const val TAG = "OrderDetailsDialog"
    }
}
