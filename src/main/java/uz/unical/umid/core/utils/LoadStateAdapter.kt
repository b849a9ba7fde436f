/*
 * Paging LoadStateAdapter that shows load states as FooterLoader rows, and each created footer
 * gets the single retry listener passed to the constructor.
 */
package uz.unical.umid.core.utils

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

class LoadStateAdapter(private val onClickListener: View.OnClickListener) :
    androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val footer = FooterLoader(parent.context)
        footer.setOnRetryButtonClickListener(onClickListener)
        return LoadStateViewHolder(
            footer
        )
    }

    class LoadStateViewHolder(private val footerLoader: FooterLoader) :
        RecyclerView.ViewHolder(footerLoader) {
        fun bind(loadState: LoadState) {
            // Error shows the throwable's localized message, which is empty text when it is null,
            // and the retry button. Loading shows the spinner. NotLoading changes nothing, and by
            // default the base adapter shows a row only for Loading and Error.
            when (loadState) {
                is LoadState.Error -> {
                    footerLoader.setErrorMessage(loadState.error.localizedMessage)
                    footerLoader.hideLoader()
                }
                is LoadState.Loading -> {
                    footerLoader.showLoader()
                }
                else -> {}
            }
        }
    }
}
