/*
 * RecyclerView helpers that add a vertical divider or install a vertical linear layout that cannot
 * scroll vertically.
 */
package uz.unical.umid.domain.utils.ktx

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDivider(context: Context? = null) {
    addItemDecoration(DividerItemDecoration(context?: getContext(), LinearLayoutManager.VERTICAL))
}

fun RecyclerView.disableVerticalScrolling(contextOut: Context? = null) {
    val context = contextOut ?: this.context
    // Replaces any existing layout manager; items are still laid out vertically, but vertical
    // scroll gestures are ignored.
    layoutManager = object : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }
}
