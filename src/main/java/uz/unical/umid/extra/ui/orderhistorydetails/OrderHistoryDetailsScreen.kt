/*
 * Renders one order taken from the navigation arguments: its state, date, price, payment, tariff,
 * extra features, driver and car, plus a static map of the route. onViewCreated fills the text and
 * lists first and then builds the map. Both steps read the same order and build the route as the
 * source location followed by every destination in order. The list rows and the map markers
 * therefore follow the same sequence. The toolbar's navigation icon closes the screen.
 */
package uz.unical.umid.extra.ui.orderhistorydetails

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.Marker
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseScreen
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.enums.main.PaymentType
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.getDpi
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.domain.utils.ktx.parseDateFormat
import uz.unical.umid.extra.databinding.ScreenOrderHistoryDetailsBinding
import uz.unical.umid.extra.ui.orderhistorydetails.adapters.RvOrderFeaturesAdapter
import uz.unical.umid.extra.ui.orderhistorydetails.adapters.RvOrderHistoryDestinationsAdapter

class OrderHistoryDetailsScreen :
    BaseScreen(uz.unical.umid.extra.R.layout.screen_order_history_details) {

    private val binding by viewBinding(ScreenOrderHistoryDetailsBinding::bind)
    private val viewModel: OrderHistoryDetailsViewModel by viewModels()

    private val args by navArgs<OrderHistoryDetailsScreenArgs>()

    private val destinationsAdapter = RvOrderHistoryDestinationsAdapter()

    private val orderFeaturesAdapter = RvOrderFeaturesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOrderDetails(args.order)
        setupMap(args.order)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupOrderDetails(order: UIOrder) {
        // The raw state value is turned into an OrderState through the orderState extension, which
        // is reachable only inside OrderState's scope; that entry's title resource becomes the
        // label.
        binding.tvOrderState.text = getString(OrderState.run { order.state.orderState }.title)
        // A null start time leaves the date blank; otherwise the server-format string is
        // reformatted into the mobile user-friendly format.
        binding.tvOrderDate.text = order.searchingDriversAt?.let {
            it.parseDateFormat(
                Utilities.server,
                Utilities.mobileUserFriendly
            )
        } ?: ""
        // order.state holds the raw value, so it is compared with each entry's value: cancelled
        // shows red, completed uses the configured primary colour, and any other state uses the
        // normal text colour.
        binding.tvOrderState.setTextColor(
            requireContext().getColor(
                when (order.state) {
                    OrderState.CANCELLED.value -> R.color.red
                    OrderState.COMPLETED.value -> Config.primaryColor
                    else -> R.color.text_color
                }
            )
        )

        binding.rvDestinations.adapter = destinationsAdapter
        // The pickup is placed before the destinations, so an order with two destinations shows
        // three rows with the pickup on top.
        destinationsAdapter.submitList(mutableListOf(order.sourceLocation).apply {
            addAll(order.destinationLocations)
        })

        binding.tvPrice.text =
            binding.root.context.getString(
                R.string.price_in_som,
                order.price.moneyFormat(Config.CURRENCY)
            )
        // Only an exact match with the cash value counts as cash; every other payment value,
        // including unknown ones, gets the card label and the card icon below.
        binding.tvPaymentType.text =
            getString(
                if (order.paymentType == PaymentType.CASH.value) R.string.cash
                else R.string.card_arriving_car
            )
        binding.tvPaymentType.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                resources, if (order.paymentType == PaymentType.CASH.value)
                    R.drawable.ic_cash
                else R.drawable.ic_card_colored, null
            ), null, null, null
        )
        binding.tvTariffName.text = order.tariffName ?: ""

        binding.rvOrderFeatures.adapter = orderFeaturesAdapter
        // A null or empty feature list hides the list and submits nothing to the adapter.
        if (order.additionalFeatures.isNullOrEmpty())
            binding.rvOrderFeatures.visibility = View.GONE
        else {
            binding.rvOrderFeatures.visibility = View.VISIBLE
            orderFeaturesAdapter.submitList(order.additionalFeatures)
        }

        binding.ivDriverImg.loadFromServer(
            order.driverImage,
            firstName = order.driverFirstName,
            lastName = order.driverLastName,
            color = R.color.dark_seldom
        )
        // A space is added only after a non-blank first name, and trim removes any leftover
        // spaces: first name "A" with a null last name gives "A", and a null first name with last
        // name "B" gives "B".
        binding.tvDriverFullName.text =
            StringBuilder().apply {
                append(order.driverFirstName ?: "")
                if (!order.driverFirstName.isNullOrBlank()) append(" ")
                append(order.driverLastName ?: "")
            }.toString().trim()

        // Each part gets the same rule: colour "white", a null brand and model "X" give "white X".
        binding.tvCarInfo.text = StringBuilder().apply {
            append(order.carColor ?: "")
            if (!order.carColor.isNullOrBlank()) append(" ")
            append(order.brandName ?: "")
            if (!order.brandName.isNullOrBlank()) append(" ")
            append(order.modelName ?: "")
        }.toString().trim()
        binding.tvCarNumber.text = order.carNumber.let { it ?: "" }
    }

    private fun setupMap(order: UIOrder) {
        // osmdroid expects a user agent to be set before it fetches tiles, and the package name is
        // used as that value.
        Configuration.getInstance().userAgentValue = requireContext().packageName
        binding.map.setTileSource(TileSourceFactory.MAPNIK)

        // Zoom buttons, multi-touch, fling and clicks are all turned off.
        binding.map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        binding.map.setMultiTouchControls(false)
        binding.map.isFlingEnabled = false
        binding.map.isClickable = false
        // Consume all touches so the map stays static
        binding.map.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }

        val points = mutableListOf(order.sourceLocation).apply {
            addAll(order.destinationLocations)
        }
        val geoPoints = points.map {
            GeoPoint(it.latitude, it.longitude)
        }
        // A single point has no area to fit, so the map centres on it at zoom 16 with a zero
        // duration.
        if (geoPoints.size == 1) {
            binding.map.controller.animateTo(geoPoints.first(), 16.0, 0L)
        } else {
            // Fitting is posted so that it runs after layout, when the map has a size. The 40 dp
            // padding keeps markers at the edge of the box inside the view.
            binding.map.post {
                binding.map.zoomToBoundingBox(
                    BoundingBox.fromGeoPointsSafe(geoPoints),
                    false,
                    getDpi(40)
                )
            }
        }

        // The pickup gets a red marker whose centre sits on the point.
        binding.map.overlays.add(Marker(binding.map).apply {
            position =
                GeoPoint(order.sourceLocation.latitude, order.sourceLocation.longitude)
            setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_location_tic_red)
        })
        // Each destination gets a black marker. For three destinations, indices 0 and 1 are tinted
        // grey and index 2, the last one, is tinted dark.
        for ((i, location) in order.destinationLocations.withIndex()) {
            binding.map.overlays.add(Marker(binding.map).apply {
                position = GeoPoint(
                    location.latitude,
                    location.longitude
                )
                setAnchor(
                    Marker.ANCHOR_CENTER,
                    Marker.ANCHOR_CENTER
                )
                icon =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_location_tic_black
                    )
                icon.setTint(
                    requireContext().getColor(
                        if (i == order.destinationLocations.lastIndex)
                            R.color.dark_seldom
                        else R.color.grey_dark
                    )
                )
            })
        }
    }

}
