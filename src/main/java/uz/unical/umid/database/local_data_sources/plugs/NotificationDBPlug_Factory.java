/*
 * Builds a NotificationDBPlug around the DaoNotification its provider supplies; unlike the module
 * factories, no null check is made here.
 */
package uz.unical.umid.database.local_data_sources.plugs;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.database.db.dao.DaoNotification;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationDBPlug_Factory implements Factory<NotificationDBPlug> {
  private final Provider<DaoNotification> daoNotificationProvider;

  public NotificationDBPlug_Factory(Provider<DaoNotification> daoNotificationProvider) {
    this.daoNotificationProvider = daoNotificationProvider;
  }

  // Reads the DaoNotification provider on every call and returns a new NotificationDBPlug each
  // time.
  @Override
  public NotificationDBPlug get() {
    return newInstance(daoNotificationProvider.get());
  }

  public static NotificationDBPlug_Factory create(Provider<DaoNotification> daoNotificationProvider) {
    return new NotificationDBPlug_Factory(daoNotificationProvider);
  }

  // Direct construction path for callers that already have a DaoNotification, bypassing any
  // provider.
  public static NotificationDBPlug newInstance(DaoNotification daoNotification) {
    return new NotificationDBPlug(daoNotification);
  }
}
