/*
 * Shows drawer menu entries in a RecyclerView, binding each DrawerData to a row with a title, an
 * optional description and icon, a divider and a ripple. The adapter keeps its own copy of the
 * list, which submitList replaces whole. notifySupportItem sets a shared flag that bind reads,
 * then redraws only the SUPPORT rows to show or hide their notification dot. Clicks go to the one
 * listener set by setOnClickListener.
 */
package uz.unical.umid.auth.ui.activity.adapters

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.auth.databinding.ItemDrawerBinding
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.enums.main.NavigationItemTypes
import uz.unical.umid.domain.data.model.main.navigation.DrawerData
import uz.unical.umid.domain.utils.ktx.addRippleEffect
import uz.unical.umid.domain.utils.ktx.inflate

class DrawerMenuAdapter : RecyclerView.Adapter<DrawerMenuAdapter.DrawerViewHolder>() {

    private val list = mutableListOf<DrawerData>()
    private var listener: OnActionListener<DrawerData>? = null
    private var isReceiveMessage = false

    /**
     * Copies the given items into the adapter's own list and redraws every row, so later changes
     * to the caller's list do not reach the adapter.
     */
    fun submitList(list: List<DrawerData>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The flag is stored before the notify calls because the rebound rows read it in bind; for
     * example, with a SUPPORT item at index 3, only row 3 is rebound.
     */
    fun notifySupportItem(receiveMessage: Boolean) {
        isReceiveMessage = receiveMessage
        repeat(list.size) { index ->
            if (list[index].type == NavigationItemTypes.SUPPORT) {
                notifyItemChanged(index)
            }
        }
    }

    fun setOnClickListener(listener: OnActionListener<DrawerData>) {
        this.listener = listener
    }

    inner class DrawerViewHolder(private val binding: ItemDrawerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DrawerData) {
            binding.run {
                titleTv.text = item.title
                descriptionTv.text = item.description
                item.iconResId?.let { ivIcon.setImageResource(it) }

                ivIcon.isVisible = item.iconResId != null
                descriptionTv.isVisible = !item.description.isNullOrBlank()
                notificationSymbol.isVisible =
                    item.type == NavigationItemTypes.SUPPORT && isReceiveMessage

                // Hides the divider under the last row only, for example row 4 of a five-item
                // list.
                vLine.isGone = absoluteAdapterPosition == list.lastIndex

                // Only the row at position 0 gets top corner radii of 14; every other row gets 0.
                root.addRippleEffect(
                    topLeftRadius = if (absoluteAdapterPosition == 0) 14 else 0,
                    topRightRadius = if (absoluteAdapterPosition == 0) 14 else 0
                )
                // The listener is read at click time, so a listener set after binding still
                // receives clicks, and a click does nothing while none is set.
                root.setSafeOnClickListener {
                    listener?.onAction(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DrawerViewHolder(ItemDrawerBinding.inflate(parent.inflate, parent, false))

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) =
        holder.bind(list[position])

    override fun getItemCount(): Int = list.size
}
