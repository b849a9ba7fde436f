/*
 * Builds one custom tab view for each tariff, marks the chosen one and reports it through the
 * action listener. setTabs rebuilds the tabs, picks a start index and schedules its selection
 * after a short delay. The TabLayout listener then routes selection changes to setupUiForSelect
 * and setupUiForUnselect, which restyle the card inside a coroutine. The shared list, filled at
 * the end of setTabs, is what the selected index is looked up in when the listener is told.
 */
package uz.unical.umid.main.ui.main.utils

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.isNightAppTheme
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.domain.utils.ktx.moneyFormat
import uz.unical.umid.domain.utils.ktx.vibrate
import uz.unical.umid.main.R
import uz.unical.umid.main.data.models.UITariff
import uz.unical.umid.main.databinding.ItemTabBinding
import kotlin.math.ceil
import kotlin.math.roundToInt

class TabLayoutController(
    private val tabLayout: TabLayout,
    private val scope: LifecycleCoroutineScope,
    private val onLongClick: (UITariff) -> Unit,
    private var onActionListener: OnActionListener<Pair<Int, UITariff>>,
) {

    /**
     * Jobs hold only the most recent launch and are not cancelled before being replaced.
     */
    private var selectedJob: Job? = null
    private var unSelectedJob: Job? = null
    private val list: MutableList<UITariff> = mutableListOf()
    /**
     * Set by setTabs as the start tab, then by setupUiForSelect to the tab id last selected.
     */
    private var lastSelectedItemPosition: Int = 0

    init {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setupUiForSelect(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setupUiForUnselect(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
        if lastSelectedTariffId is not found in the list -> initial
            the first tariff with driversCount > 0 is selected (or the first tab)
        else the tariff with lastSelectedTariffId is selected skipping checks
    */
    fun setTabs(tariffList: List<UITariff>, lastSelectedTariffId: String?) {
        // An empty list leaves the existing tabs and list untouched.
        if (tariffList.isEmpty()) return

        tabLayout.removeAllTabs()

        repeat(tariffList.size) {
            tabLayout.addTab(tabLayout.newTab())
        }

        // When lastSelectedTariffId is null or not found, this yields -1 and the fallback below
        // runs.
        var lastSelectedIndex = tariffList.indexOfFirst { it.id == lastSelectedTariffId }

        if (lastSelectedIndex < 0) {
            // Example: driversCount [0, null, 5] gives index 2; a null count counts as zero here.
            lastSelectedIndex = tariffList.indexOfFirst { (it.driversCount ?: 0) > 0 }
        }

        // A -1 from both searches (no tariff with drivers) falls back to the first tab.
        this.lastSelectedItemPosition = if (lastSelectedIndex <= 0) 0 else lastSelectedIndex


        tariffList.indices.forEach { index ->

            val tabBinding = ItemTabBinding.inflate(LayoutInflater.from(tabLayout.context))

            val tab = tabLayout.getTabAt(index)

            tab?.customView = tabBinding.root

            val tariff = tariffList[index]

            // The tab id stores its position so setupUiForSelect can index list with it.
            tab?.id = index

            tabBinding.root.setSafeOnClickListener {
                tabLayout.selectTab(tab)
            }

            tabBinding.root.setOnLongClickListener {
                onLongClick.invoke(tariff)
                // Returning false leaves the long press unconsumed, so the view's normal click can
                // still run when the finger lifts.
                false
            }

            tabBinding.btnInfo.setSafeOnClickListener {
                onLongClick.invoke(tariff)
            }

            tabBinding.carImg.loadFromServer(
                if (tabBinding.root.context.isNightAppTheme()) {
                    tariff.mainImageNight ?: tariff.mainImage
                } else {
                    tariff.mainImage
                },
            )
            tabBinding.typeTv.text = tariff.name
            // The average arrival time is rounded up to whole minutes: 3.2 becomes 4, and null
            // shows 0.
            val time: String =
                tabBinding.root.context.getString(
                    uz.unical.umid.core.R.string.value_min,
                    ceil(tariff.driverAvgComeTime ?: 0.0).roundToInt(),
                )
            tabBinding.timeTv.text = time

            //here handles the case where driver count is zero
            if (tariff.driversCount != null && tariff.driversCount == 0) {
                tabBinding.priceTv.text = "—"
                tabBinding.timeTv.visibility = View.GONE
            } else {
                tabBinding.priceTv.text = tariff.price?.moneyFormat()
                tabBinding.timeTv.visibility = View.VISIBLE
            }

            if (index == lastSelectedItemPosition) {
                this.scope.launch {
                    delay(100L)
                    // The tab is looked up again by its index: a newer setTabs within the delay
                    // hands the pooled Tab objects out again at other positions.
                    val selected = tabLayout.getTabAt(index)
                    // This is called directly only when the tab is already selected, because
                    // selecting it again only fires onTabReselected, which does nothing.
                    if (selected?.isSelected == true) {
                        setupUiForSelect(selected)
                    } else {
                        tabLayout.selectTab(selected)
                    }
                }
            } else {
                // Non-start tabs are dimmed directly, since no unselect event reaches tabs that
                // were never selected.
                setupUiForUnselect(tab)
            }
        }


        // The list is replaced only after the loop, so the selection coroutines launched above
        // read the new tariffs.
        list.clear()
        list.addAll(tariffList)
    }

    private fun setupUiForSelect(tab: TabLayout.Tab?) {
        if (tab == null) return
        // Ignores tabs whose id falls outside the current list, avoiding an out-of-range lookup
        // below.
        if (tab.id >= list.size) return

        val tabView = tab.customView ?: return
        this.selectedJob = scope.launch {
            // Recorded inside the coroutine, so the position changes only when this launch
            // actually runs.
            lastSelectedItemPosition = tab.id
            tabView.findViewById<ConstraintLayout>(R.id.item_card)?.apply {
                alpha = 1f
                isSelected = true
            }
            tabView.context.vibrate()

            // Sends the position with its tariff; the tariff comes from list at the moment the
            // coroutine runs.
            onActionListener.onAction(lastSelectedItemPosition to list[lastSelectedItemPosition])
        }
    }

    private fun setupUiForUnselect(tab: TabLayout.Tab?) {
        if (tab == null) return
        val tabView = tab.customView ?: return
        this.unSelectedJob = scope.launch {

            tabView.findViewById<ConstraintLayout>(R.id.item_card)?.apply {
                // Unselected cards are drawn at 40% opacity against full opacity for the selected
                // one.
                alpha = 0.4f
                isSelected = false
            }
        }
    }
}
