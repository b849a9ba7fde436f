/*
 * Lets a component inject dependencies into an existing NotificationsScreen instance.
 */
package uz.unical.umid.extra.ui.settings;

public interface NotificationsScreen_GeneratedInjector {
  void injectNotificationsScreen(NotificationsScreen notificationsScreen);
}
