/*
 * Shows one news item: the view model's flow for the id in the "newsId" argument is collected, and
 * each successful result fills the title, formatted date, HTML body with clickable links and an
 * optional image. The item is then reported back to the view model as seen. The binding exists
 * only between onCreateView and onDestroyView, so the view code must run inside that window.
 */
package uz.unical.umid.main.ui.main.updates.messages.news.detail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.utils.Utilities
import uz.unical.umid.core.utils.formatToStringDate
import uz.unical.umid.domain.utils.ktx.errorToast
import uz.unical.umid.domain.utils.ktx.loadFromServer
import uz.unical.umid.main.databinding.ScreenDetailNotificationBinding

@AndroidEntryPoint
class NewsDetailScreen : Hilt_NewsDetailScreen() {

    private var _binding: ScreenDetailNotificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: NewsDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenDetailNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupUI() {
        super.setupUI()
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override suspend fun collectFlow() {
        super.collectFlow()

        viewLifecycleOwner.lifecycleScope.launch {
            // A missing argument becomes an empty id instead of a crash. collectLatest cancels the
            // handling of an older emission when a newer one arrives.
            viewModel.getNews(arguments?.getString("newsId") ?: "").collectLatest {
                when(it) {
                    is UIState.Fail -> errorToast(getString(it.code.message))
                    is UIState.Success -> {
                        // A success with null data leaves the views unchanged.
                        it.data ?: return@collectLatest
                        val news = it.data!!
                        binding.apply {
                            tvTitleNews.text = news.title
                            tvDate.text = news.createdAt.formatToStringDate(format = Utilities.mobileUserFriendly)
                            // trim drops the leading and trailing whitespace left in the text
                            // converted from HTML.
                            tvDescription.text = HtmlCompat.fromHtml(news.content, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
                            // Without this, link spans from the HTML do not respond to taps.
                            tvDescription.movementMethod = LinkMovementMethod.getInstance();

                            // The image view is hidden when the image is null, empty or blank, so
                            // it takes no space.
                            imgDetail.isVisible = news.image.isNullOrBlank().not()
                            if (news.image.isNullOrBlank().not())
                                imgDetail.loadFromServer(news.image)

                            // Runs on every success emission, so a repeated emission reports the
                            // same id again.
                            viewModel.seeNews(news.id)
                        }
                    }
                    else -> {}
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view reference so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
