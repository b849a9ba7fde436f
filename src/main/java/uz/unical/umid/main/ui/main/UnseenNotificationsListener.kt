/*
 * Starts the view model's unseen-notification listening when the screen calls listen.
 */
package uz.unical.umid.main.ui.main

internal class UnseenNotificationsListener(
    private val screen: MainScreen
) {
    fun listen() {
        screen.viewModel.listenUnseenNotifications()
    }
}
