/*
 * Shows the unseen notification count badge beside the notification icon. It hides the badge when
 * the icon is hidden or the count is zero.
 */
package uz.unical.umid.main.ui.main

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import uz.unical.umid.main.databinding.ScreenMainBinding

internal class UnseenNotificationsCollector(
    private val screen: MainScreen,
    private val binding: ScreenMainBinding,
) {

    suspend fun collect() {
        screen.viewModel.unseenNotificationsCount.collectLatest { unseenMsgCount ->
            binding.mapLayout.tvUnseenMsgCount.visibility =
                if (binding.mapLayout.notification.visibility == View.VISIBLE && unseenMsgCount > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Counts above nine show as "9+", so 12 becomes "9+" and 7 stays "7".
            binding.mapLayout.tvUnseenMsgCount.text =
                if (unseenMsgCount <= 9) "$unseenMsgCount" else "9+"
        }
    }
}
