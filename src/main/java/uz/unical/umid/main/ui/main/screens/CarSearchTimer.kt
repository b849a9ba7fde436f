/*
 * Drives the car-search progress bar and elapsed-time label. It measures the seconds since the
 * active order began searching for drivers, capped at 30 minutes. It turns that into a starting
 * progress through stages that grow slower. It then launches listenProgress and ticks an mm:ss
 * label once a second without end. It changes the screen's progress, min and second fields, which
 * listenProgress may also read.
 */
package uz.unical.umid.main.ui.main.screens

import android.text.format.DateUtils
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToLongDate

suspend fun CarSearchScreen.runSearchTimer(scope: CoroutineScope) {
    delay(300)
    val timerStartTime = formatToLongDate(Utilities.getCurrentDate(Utilities.server), Utilities.server)
    val viewModelActiveOrder = (viewModel.activeOrder.value)
    val orderStartTime = formatToLongDate(viewModelActiveOrder?.searchingDriversAt, Utilities.server)
    // A negative parsed start time is replaced by 0, so elapsed time becomes the whole current
    // timestamp, which the cap then reduces to 30 minutes.
    val timeNow = if (orderStartTime < 0) 0L else orderStartTime

    // Calculate the difference
    val timeDifference = (timerStartTime - timeNow).let {
        // A start time in the future gives zero elapsed seconds rather than a negative value.
        if (it < 0) return@let 0L
        else return@let it
    }

    // Set the values
    var currentSecond = (timeDifference / 1000)

    if (currentSecond > 30 * 60) currentSecond = 30 * 60L


    // Set the progress according to the elapsed time
    when {
        // Stages: 5 per second up to 30, 2 per second up to 60, one per 3 s up to 80, one per 10 s
        // up to 90, then one per minute up to 95. For example, 50 s gives 60 + 29 / 3 = 69.
        currentSecond < 6 -> progress = (currentSecond * 5).toInt()

        currentSecond < 21 -> {
            progress = 30
            progress += ((currentSecond - 6) * 2).toInt()
        }

        currentSecond < 81 -> {
            progress = 30
            progress += 30
            progress += ((currentSecond - 21) / 3).toInt()
        }

        currentSecond < 181 -> {
            progress = 30
            progress += 30
            progress += 20
            progress += ((currentSecond - 81) / 10).toInt()
        }

        else -> {
            progress = 30
            progress += 30
            progress += 20
            progress += 10
            progress += (if (currentSecond - 181 < 300) (currentSecond - 181) / 60 else 5L).toInt()
        }
    }
    binding.progressBar.progress = progress
    scope.launch {
        listenProgress()
    }
    min = currentSecond / 60
    second = currentSecond - min * 60



    delay(1000)
    while (true) {
        binding.timerTv.visibility = View.VISIBLE

        // Seconds roll over into minutes after 59; the label shows min * 60 + second, formatted as
        // elapsed time.
        if (second < 59) {
            second++
            binding.timerTv.text =
                DateUtils.formatElapsedTime((min * 60 + second))
        } else {
            second = 0
            min++
            binding.timerTv.text =
                DateUtils.formatElapsedTime((min * 60 + second))
        }

        delay(1000)
    }
}
