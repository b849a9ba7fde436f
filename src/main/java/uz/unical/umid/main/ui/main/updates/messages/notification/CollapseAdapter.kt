/*
 * Shows paged notifications in a RecyclerView where each row's description starts at zero height
 * and expands or collapses when its "more" button is tapped. Paging uses the item callback to
 * decide which rows changed. The view holder binds each row, and every tap reports the item and
 * its position to the listener.
 */
package uz.unical.umid.main.ui.main.updates.messages.notification

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import uz.unical.umid.main.data.models.UINotification
import uz.unical.umid.main.databinding.ItemNotificationBinding

class CollapseAdapter(val listener: ClickListener) :
    PagingDataAdapter<UINotification, CollapseAdapter.VH>(object :
        DiffUtil.ItemCallback<UINotification>() {
        /**
         * Rows are matched by id, so an updated notification with the same id is rebound in place
         * instead of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: UINotification, newItem: UINotification): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UINotification, newItem: UINotification): Boolean {
            // Relies on UINotification's equality, so a content change is detected only as far as
            // that equality compares fields.
            return oldItem == newItem
        }
    }) {
    inner class VH(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: UINotification) {
            binding.apply {
                // Each bind resets the description to zero height and shows the badge again, so a
                // recycled holder does not keep the expanded state or hidden badge of the item it
                // showed before.
                val params1 =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                tvTitle.text = item.type;
                badgeNotification.visibility = View.VISIBLE
                tvDescription.layoutParams = params1;
                btnMore.paintFlags = btnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG;
                tvDescription.text = item.createdAt
                btnMore.setOnClickListener {
                    // Hiding the badge changes only this view; the next bind of the row makes it
                    // visible again.
                    badgeNotification.visibility = View.GONE
                    // Toggle the description between collapsed and expanded
                    if (tvDescription.height == 0) {
                        val params =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                        tvDescription.layoutParams = params;
                    } else {
                        tvDescription.layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                    }
                    // Fires on both expand and collapse; layoutPosition is the holder's position
                    // in the latest layout pass.
                    listener.onClick(item, layoutPosition)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollapseAdapter.VH {
        val binding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: CollapseAdapter.VH, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, and such rows are skipped
        // here rather than bound.
        getItem(position)?.let {
            holder.onBind(it)
        }
    }

    interface ClickListener {
        fun onClick(item: UINotification, postion: Int)
    }

}
