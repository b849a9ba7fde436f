/*
 * Shows paged news items in a list. The diff callback treats items with the same id as the same
 * row and redraws the row when the items are not equal. Each holder fills in the title, formatted
 * date, optional image and an unseen badge, and passes row clicks to onNewsClickListener.
 */
package uz.unical.umid.main.ui.main.updates.messages.news

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uz.unical.umid.core.utils.OnActionListener
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToStringDate
import uz.unical.umid.core.utils.setSafeOnClickListener
import uz.unical.umid.domain.utils.ktx.inflate
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.main.data.models.UINews
import uz.unical.umid.main.databinding.ItemNewsBinding

class NewsAdapter :
    PagingDataAdapter<UINews, NewsAdapter.VH>(
        object : DiffUtil.ItemCallback<UINews>() {
            override fun areItemsTheSame(oldItem: UINews, newItem: UINews): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UINews, newItem: UINews): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    var onNewsClickListener: OnActionListener<UINews>? = null

    inner class VH(private val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UINews) = with(binding) {
            tvTitle.text = item.title
            tvDate.text = item.createdAt.formatToStringDate(Utilities.mobileUserFriendly)
            // A null or blank image hides the image view and starts no load.
            imgNews.isGone = item.image.isNullOrBlank()
            if (!item.image.isNullOrBlank())
                imgNews.loadFromServer(item.image)
            // The badge is shown only for items not yet seen.
            badgeNotification.isGone = item.isSeen
            // The listener is read at click time, so one set after binding still receives the
            // click.
            root.setSafeOnClickListener {
                onNewsClickListener?.onAction(item)
                // Hides the badge at once without changing item.isSeen, so a later bind of the
                // same unseen item shows it again.
                badgeNotification.isGone = true
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Paging gives null for placeholders that are not loaded yet, and such rows are left
        // unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemNewsBinding.inflate(parent.inflate ,parent, false)
        return VH(binding)
    }
}
