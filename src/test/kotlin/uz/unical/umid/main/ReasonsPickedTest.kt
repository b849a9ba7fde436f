/*
 * Gives each reasons adapter a list with some rows selected and checks that it returns the ids of
 * only the selected rows, in list order. Both the cancel adapter and the rating adapter are
 * checked.
 */
package uz.unical.umid.main

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.unical.umid.main.data.models.UIRateReason
import uz.unical.umid.main.data.models.UIReason
import uz.unical.umid.main.ui.main.adapters.RateReasonAdapter
import uz.unical.umid.main.ui.main.adapters.ReasonAdapter

/** Only the reasons the user ticked are sent, in the order shown. */
@RunWith(RobolectricTestRunner::class)
class ReasonsPickedTest {

    @Test
    fun cancelSendsOnlyTickedReasons() {
        val adapter = ReasonAdapter()
        adapter.submitList(listOf(reason("a", true), reason("b", false), reason("c", true)))
        assertEquals(listOf("a", "c"), adapter.getCancelReasonsIds())
    }

    /**
     * Uses the id as the second argument as well and null for the next three, so rows differ only
     * in id and selection.
     */
    private fun reason(id: String, picked: Boolean) = UIReason(id, id, null, null, null, isSelected = picked)

    @Test
    fun ratingSendsOnlyTickedReasons() {
        val adapter = RateReasonAdapter()
        adapter.submitList(listOf(UIRateReason("x", "X"), UIRateReason("y", "Y", true)))
        assertEquals(listOf("y"), adapter.getRateReasonsIds())
    }
}
