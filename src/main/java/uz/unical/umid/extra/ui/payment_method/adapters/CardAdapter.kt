/*
 * Shows the user's payment cards in a RecyclerView and marks the one whose isMain flag is set. The
 * adapter keeps its own mutable copy of the cards. submitList replaces that copy wholesale, while
 * removeCard and updateMainCard edit it in place. updateMainCard remembers the previous main card
 * so that backMainCard can undo the switch. Taps and long presses on a row go to the listeners
 * registered through the two setters.
 */
package uz.unical.umid.extra.ui.payment_method.adapters

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.R
import uz.unical.umid.core.ui.base.BaseViewHolder
import uz.unical.umid.core.utils.Config
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.data.model.extra.payment_type.UICard
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.extra.databinding.ItemCardPaymentBinding

class CardAdapter : RecyclerView.Adapter<BaseViewHolder<UICard>>() {

    private var onActionListener: OnActionListener<UICard>? = null

    private var onLongClickListener: OnActionListener<UICard>? = null

    private val list = arrayListOf<UICard>()

    /**
     * Id of the card that was main before the last updateMainCard call, or null when no card was
     * main.
     */
    private var lastMainCardId: String? = null

    fun setOnClickListener(onClick: OnActionListener<UICard>) {
        onActionListener = onClick
    }

    fun setOnLongClickListener(onClick: OnActionListener<UICard>) {
        onLongClickListener = onClick
    }

    fun submitList(list: List<UICard>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun removeCard(cardId: String?) {
        for (index in this.list.indices) {
            if (this.list[index].id == cardId) {
                this.list.removeAt(index)
                notifyItemRemoved(index)
                // Rows after the removed one shift up by one, so they are rebound to refresh their
                // positions; itemCount is already the reduced size here.
                notifyItemRangeChanged(index, itemCount)
                break
            }
        }
    }

    /**
     * Clears every main flag and sets it on cardId in a single pass. Example: with A main and B
     * not, updateMainCard("B") stores A as lastMainCardId, unsets A and sets B. If cardId is
     * already main, it ends up main again.
     */
    fun updateMainCard(cardId: String?) {
        var find = false
        list.forEachIndexed { index, uiCard ->
            if (uiCard.isMain) {
                find = true
                lastMainCardId = uiCard.id
                uiCard.isMain = false
                notifyItemChanged(index)
            }
            if (uiCard.id == cardId) {
                uiCard.isMain = true
                notifyItemChanged(index)
            }
        }
        if (!find) lastMainCardId = null
    }

    /**
     * Reverts updateMainCard: only the card with lastMainCardId keeps or regains the flag, and any
     * other main card loses it.
     */
    fun backMainCard() {
        list.forEachIndexed { index, uiCard ->
            if (uiCard.isMain || uiCard.id == lastMainCardId) {
                uiCard.isMain = uiCard.id == lastMainCardId
                notifyItemChanged(index)
            }
        }
    }

    inner class CardVH(private val binding: ItemCardPaymentBinding) :
        BaseViewHolder<UICard>(binding.root) {
        override fun bind(item: UICard) = with(binding) {
            super.bind(item)
            if (item.isMain)
                checker.imageTintList = ColorStateList.valueOf(context.getColor(Config.primaryColor))
            else
                checker.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.unchecked_color))
            cardName.text = item.number
            cardDate.text = item.expireDate
            // The listener fields are read at click time, so a listener set after binding still
            // receives the event.
            root.setSafeOnClickListener {
                onActionListener?.onAction(item)
            }
            root.setOnLongClickListener {
                onLongClickListener?.onAction(item)
                // Returning true consumes the long press so it is not also handled as a click.
                return@setOnLongClickListener true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UICard> {
        return CardVH(ItemCardPaymentBinding.inflate(parent.inflate, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UICard>, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
