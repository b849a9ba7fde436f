/*
 * Binds a list of orders to card rows, choosing the title, info text, visible buttons and click
 * actions from each order's state. For orders still searching for drivers, bind starts a
 * main-thread coroutine job. The job turns the time already spent searching into a progress
 * estimate, animates the progress bar from it and ticks an elapsed-time label every second. The
 * job is cancelled whenever the holder is rebound or its view leaves the window, and it is started
 * again when a searching row is reattached.
 */
package uz.unical.umid.main.ui.main.adapters

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.OrderState
import uz.unical.umid.domain.data.model.main.UIOrder
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.getString
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemOrderBinding

/**
 * Click callbacks are supplied by the caller; the two cancel callbacks also receive the row
 * position. Item diffing is delegated to UIOrder.Companion.Comparator.
 */
class OrderListAdapter(
    val onItemClick: (UIOrder) -> Unit,
    val onDetailsClick: (UIOrder) -> Unit,
    val onReorderClick: (UIOrder) -> Unit,
    val onCancelOrderClick: (UIOrder, Int) -> Unit,
    val onCarAcceptedCancelOrderClick: (UIOrder, Int) -> Unit,
): ListAdapter<UIOrder, OrderListAdapter.OrderItemVh>(UIOrder.Companion.Comparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderItemVh(ItemOrderBinding.inflate(parent.inflate, parent, false))

    override fun onBindViewHolder(holder: OrderItemVh, position: Int) {
        holder.bind(getItem(position))
    }

    inner class OrderItemVh(private val binding: ItemOrderBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Parent of the progress and timer coroutines, so cancelling it stops both.
         */
        private var job: Job? = null
        /**
         * Remembered so the attach listener can rebuild the searching animation after the view
         * returns to the window.
         */
        private var boundOrder: UIOrder? = null
        /**
         * Shared between the estimate calculation and the progress collector launched after it.
         */
        var progress = 0
        var min = 0L
        var second = 0L

        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // bind recomputes elapsed time from the current date, so a row restarted here
                    // shows the true elapsed time rather than resuming a stale count.
                    boundOrder?.takeIf { it.state == OrderState.SEARCHING_DRIVERS.value && job?.isActive != true }?.let { bind(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    job?.cancel()
                }
            })
        }

        fun bind(uiOrder: UIOrder) = with(binding) {
            boundOrder = uiOrder
            // Without this, a recycled holder would keep writing timer and progress values from
            // the order it showed before.
            job?.cancel()
            with(root) {
                setSafeOnClickListener { onItemClick(uiOrder) }
            }
            tvDetails.setSafeOnClickListener {
                if (uiOrder.state == OrderState.NO_DRIVERS.value) onReorderClick(uiOrder)
                else onDetailsClick(uiOrder)
            }
            tvCancel.setSafeOnClickListener {
                // The position is read when the click happens, not when the row was bound, so it
                // reflects later list changes.
                if (uiOrder.state == OrderState.SEARCHING_DRIVERS.value) onCancelOrderClick(uiOrder, absoluteAdapterPosition)
                else onCarAcceptedCancelOrderClick(uiOrder, absoluteAdapterPosition)
            }

            pbSearch.isVisible = uiOrder.state == OrderState.SEARCHING_DRIVERS.value
            tvSearchTimer.isVisible = uiOrder.state == OrderState.SEARCHING_DRIVERS.value
            // The cancel button and its divider are hidden together for in-progress and waiting
            // orders, and shown for every other state.
            tvCancel.isVisible = uiOrder.state != OrderState.IN_PROGRESS.value && uiOrder.state != OrderState.WAITING.value
            dividerCenter.root.isVisible = uiOrder.state != OrderState.IN_PROGRESS.value && uiOrder.state != OrderState.WAITING.value
            tvDetails.text = if (uiOrder.state == OrderState.NO_DRIVERS.value) getString(R.string.order_again) else getString(R.string.details)

            tvInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (uiOrder.state == OrderState.IN_PROGRESS.value || uiOrder.state == OrderState.WAITING.value)
                    ResourcesCompat.getDrawable(root.context.resources, R.drawable.ic_crossed_flags, null)
                else null,
                null, null, null
            )

            when (uiOrder.state) {
                OrderState.SEARCHING_DRIVERS.value -> {
                    tvTitle.text = getString(R.string.car_search)
                    tvInfo.text = getString(R.string.several_tanks_are_available_best_match)
                    // The main dispatcher lets the child coroutines write to the views directly.
                    job = CoroutineScope(Dispatchers.Main).launch {
                        // Elapsed milliseconds since searching began. Negative values are clamped
                        // to 0, the result is converted to seconds, and it is capped at 1800.
                        val time1 = Utilities.getCurrentDate(Utilities.server).formatToLongDate(Utilities.server)
                        var time2 = uiOrder.searchingDriversAt.formatToLongDate(Utilities.server)
                        if (time2 < 0) time2 = 0
                        var result = time1 - time2
                        if (result < 0L) result = 0L
                        result /= 1000
                        if (result > 1800) {
                            result = 1800
                        }
                        var time = result.toInt()

                        // Progress estimate from the seconds already spent searching
                        if (time >= 6) {
                            // Worked example: 50 s gives 30 and time 44, then 60 and time 29, then
                            // 29 / 3 = 9, so progress is 69. The 1800 s cap gives at most 30 + 30
                            // + 20 + 10 + 5 = 95.
                            progress = 30
                            time -= 6
                            if (time >= 15) {
                                progress += 30
                                time -= 15
                                if (time >= 60) {
                                    progress += 20
                                    time -= 60
                                    if (time >= 100) {
                                        progress += 10
                                        progress += if (time < 300) time / 60 else 5
                                    } else {
                                        progress += time / 10
                                    }
                                } else {
                                    progress += time / 3
                                }
                            } else {
                                progress += time * 2
                            }
                        } else {
                            progress = time * 5
                        }

                        // Runs after the parent finishes this block, so progress already holds
                        // the estimate computed above.
                        launch {
                            getLoadingValues(progress).collectLatest {
                                // Values of 85 or more are displayed as it - it / 2; for example,
                                // 90 is shown as 45.
                                pbSearch.progress = if (it >= 85) it - it / 2 else it
                            }
                        }
                        // For example, 125 seconds gives min 2 and second 5.
                        min = result / 60
                        second = result - (min * 60)
                        // The first tick waits a full second, then the label advances once per
                        // second. It rolls to the next minute after second 59, and
                        // formatElapsedTime renders the total, for example 2:06.
                        launch {
                            delay(1000)
                            while (true) {
                                if (second < 59) {
                                    ++second
                                    tvSearchTimer.text = DateUtils.formatElapsedTime(min * 60 + second)
                                } else {
                                    second = 0
                                    ++min
                                    tvSearchTimer.text = DateUtils.formatElapsedTime(min * 60 + second)
                                }
                                delay(1000)
                            }
                        }
                    }
                }
                OrderState.NO_DRIVERS.value -> {
                    tvTitle.text = getString(R.string.taxi_not_found_try_again)
                    tvInfo.text = getString(R.string.order_again_please)
                }
                OrderState.IN_PROGRESS.value, OrderState.WAITING.value -> {
                    // Both the in-progress and waiting states show the remaining minutes and the
                    // last destination's address, falling back to a placeholder when there are no
                    // destinations.
                    tvTitle.text = root.context.getString(R.string.min_left, uiOrder.driverDuration?.toInt())
                    tvInfo.text = uiOrder.destinationLocations.lastOrNull()?.address ?: getString(R.string.destination_not_selected)
                }
                OrderState.CAR_ACCEPTED.value -> {
                    tvTitle.text = root.context.getString(R.string.arriving_in_min, uiOrder.driverDuration?.toInt())
                    tvInfo.text = getString(R.string.car_accepted_message)
                }
                OrderState.CAR_ARRIVED.value -> {
                    tvTitle.text = getString(R.string.your_car_here)
                    tvInfo.text = getString(R.string.car_accepted_message)
                }
                else -> {
                    tvTitle.text = getString(R.string.order_accepted)
                    tvInfo.text = getString(R.string.car_accepted_message)
                }
            }

            // The details button gets a rounded bottom-left corner only when the cancel button
            // beside it is hidden.
            tvCancel.addRippleEffect(
                bottomLeftRadius = 20,
            )
            tvDetails.addRippleEffect(
                bottomRightRadius = 20,
                bottomLeftRadius = if (tvCancel.isVisible) 0 else 20
            )
        }

        /**
         * Emits searchTime first and then increases it by one per step, 96 values in all, ending
         * at searchTime + 95. The delay depends on the step count, not the emitted value: 30 steps
         * at 200 ms, 30 at 500 ms, 20 at 3 s, 10 at 10 s and 5 at 60 s.
         */
        fun getLoadingValues(searchTime: Int) = flow<Int> {
            var currentSearchTime = searchTime
            var currentLoading = 0
            while (currentLoading < 95) {
                emit(currentSearchTime)
                val delayTime = when (currentLoading) {
                    in 0..29 -> 200L
                    in 30..59 -> 500L
                    in 60..79 -> 3000L
                    in 80..89 -> 10000L
                    else -> 60000L
                }
                delay(delayTime)
                currentLoading++
                currentSearchTime++
            }
            // Emits the final value after the last delay, so the bar settles on searchTime + 95.
            emit(currentSearchTime)
        }
    }
}
