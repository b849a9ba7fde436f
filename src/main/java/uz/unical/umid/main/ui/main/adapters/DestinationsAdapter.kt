/*
 * Shows an editable, numbered list of destinations, each with a remove button, a row tap and a
 * drag handle. The adapter only raises events, so removal and reordering are left to its
 * listeners. moveItem swaps entries in the backing list, and getItems exposes that same list.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.main.UILocationWithAddress
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemDestinationBinding

class DestinationsAdapter : RecyclerView.Adapter<DestinationsAdapter.DestinationVH>() {

    var onItemClickListener: OnActionListener<Int>? = null
    var onCloseImgClickListener: OnActionListener<UILocationWithAddress>? = null
    /**
     * Receives the row's holder when its drag handle is touched, so that row can be dragged.
     */
    private var requestDragListener: OnActionListener<DestinationVH>? = null

    private val list = arrayListOf<UILocationWithAddress>()

    fun setOnClickListener(listener: OnActionListener<Int>) {
        this.onItemClickListener = listener
    }

    fun setCloseImgClickListener(listener: OnActionListener<UILocationWithAddress>) {
        this.onCloseImgClickListener = listener
    }

    fun setRequestDragListener(listener: OnActionListener<DestinationVH>) {
        this.requestDragListener = listener
    }

    fun submitList(uiLocationWithAddressList: List<UILocationWithAddress>) {
        list.clear()
        list.addAll(uiLocationWithAddressList)
        notifyDataSetChanged()
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // The two entries are swapped, not shifted: moving 0 to 2 on [A, B, C] gives [C, B, A],
        // not [B, C, A].
        val fromUserId = list[fromPosition]
        list[fromPosition] = list[toPosition]
        list[toPosition] = fromUserId
    }

    /**
     * Returns the backing list itself, so later submitList or moveItem calls show through it.
     */
    fun getItems() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationVH {
        val binding = ItemDestinationBinding.inflate(parent.inflate, parent, false)
        return DestinationVH(binding)
    }

    override fun onBindViewHolder(holder: DestinationVH, position: Int) {
        val item = list[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = list.size

    inner class DestinationVH(private val binding: ItemDestinationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UILocationWithAddress, position: Int) {
            // Rows are numbered from 1 by their index at bind time.
            binding.positionTv.text = (position + 1).toString()
            binding.titleTv.text = item.address

            binding.closeImg.setSafeOnClickListener {
                onCloseImgClickListener?.onAction(item)
            }

            binding.root.setSafeOnClickListener {
                onItemClickListener?.onAction(position)
            }

            binding.menuImg.setOnTouchListener { _, _ ->
                requestDragListener?.onAction(this)
                // Returning false leaves the touch unconsumed, so the handle's normal touch
                // handling still runs after the drag request.
                false
            }
        }
    }
}
