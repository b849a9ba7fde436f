/*
 * Declares one method that accepts a NotificationScreen for member injection.
 */
package uz.unical.umid.main.ui.main.updates.messages.notification;

public interface NotificationScreen_GeneratedInjector {
  void injectNotificationScreen(NotificationScreen notificationScreen);
}
