/*
 * Shows payment cards from a plain list that submitList replaces wholesale with a full refresh.
 * updateMainCard moves the main flag to another card and remembers the previous main card's id,
 * and backMainCard restores the card saved by the last updateMainCard call.
 */
package uz.unical.umid.main.ui.main.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.main.databinding.ItemCardBinding
import uz.unical.umid.main.ui.main.adapters.vh.CardVH

class CardAdapter : RecyclerView.Adapter<BaseViewHolder<UICard>>() {

    private val list = arrayListOf<UICard>()
    private var onActionListener: OnActionListener<UICard>? = null
    /**
     * Id of the card that was main before the last updateMainCard call, or null if none was.
     */
    private var lastMainCardId: String? = null

    fun setOnClickListener(onClick: OnActionListener<UICard>) {
        this.onActionListener = onClick
    }

    fun submitList(list: List<UICard>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun updateMainCard(cardId: String?) {
        var mainFound = false

        // Clearing runs before setting at the same index, so passing the current main card's id
        // keeps it main. Example: with A main, calling with B turns A off and B on, and
        // lastMainCardId becomes A.
        for (i in 0 until list.size) {
            if (list[i].isMain) {
                lastMainCardId = list[i].id
                list[i].isMain = false
                notifyItemChanged(i)
                mainFound = true
            }

            if (list[i].id == cardId) {
                list[i].isMain = true
                notifyItemChanged(i)
            }
        }
        if (!mainFound) {
            lastMainCardId = null
        }
    }

    fun backMainCard(){
        for (i in 0 until list.size) {
            // Only the current main card and the remembered one are touched: with B main and A
            // remembered, B turns off and A turns on.
            if (list[i].isMain || list[i].id == lastMainCardId) {
                list[i].isMain = list[i].id == lastMainCardId
                notifyItemChanged(i)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UICard> {
        val binding = ItemCardBinding.inflate(parent.inflate, parent, false)
        return CardVH(binding) {
            onActionListener?.onAction(it)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UICard>, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size
}
