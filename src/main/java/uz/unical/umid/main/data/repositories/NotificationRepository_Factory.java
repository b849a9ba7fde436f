/*
 * Supplies NotificationRepository objects for dependency injection by keeping one Provider for
 * each constructor dependency. Each get call pulls a value from all five providers and passes them
 * to newInstance, which calls the NotificationRepository constructor. create is the static way to
 * build the factory from providers, and newInstance serves callers that already hold the five
 * dependency objects.
 */
package uz.unical.umid.main.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.database.local_data_sources.ports.NotificationDBPort;
import uz.unical.umid.main.data.mappers.NewsMapper;
import uz.unical.umid.main.data.mappers.NotificationEntityMapper;
import uz.unical.umid.main.data.mappers.NotificationMapper;
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  /**
   * Each provider is kept for the factory's whole life and read again on every get call, so
   * nothing is cached in this class.
   */
  private final Provider<NotificationPlug> notificationPlugProvider;

  private final Provider<NewsMapper> mapperProvider;

  private final Provider<NotificationMapper> notificationMapperProvider;

  private final Provider<NotificationDBPort> notificationDBPortProvider;

  private final Provider<NotificationEntityMapper> notificationEntityMapperProvider;

  public NotificationRepository_Factory(Provider<NotificationPlug> notificationPlugProvider,
      Provider<NewsMapper> mapperProvider,
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<NotificationDBPort> notificationDBPortProvider,
      Provider<NotificationEntityMapper> notificationEntityMapperProvider) {
    this.notificationPlugProvider = notificationPlugProvider;
    this.mapperProvider = mapperProvider;
    this.notificationMapperProvider = notificationMapperProvider;
    this.notificationDBPortProvider = notificationDBPortProvider;
    this.notificationEntityMapperProvider = notificationEntityMapperProvider;
  }

  @Override
  public NotificationRepository get() {
    // Argument order must match the NotificationRepository constructor. Each call yields a new
    // repository object; whether its dependencies are shared between calls depends on the
    // providers.
    return newInstance(notificationPlugProvider.get(), mapperProvider.get(), notificationMapperProvider.get(), notificationDBPortProvider.get(), notificationEntityMapperProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<NotificationPlug> notificationPlugProvider, Provider<NewsMapper> mapperProvider,
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<NotificationDBPort> notificationDBPortProvider,
      Provider<NotificationEntityMapper> notificationEntityMapperProvider) {
    // Does the same as the constructor: the providers are stored as given, with no null checks.
    return new NotificationRepository_Factory(notificationPlugProvider, mapperProvider, notificationMapperProvider, notificationDBPortProvider, notificationEntityMapperProvider);
  }

  public static NotificationRepository newInstance(NotificationPlug notificationPlug,
      NewsMapper mapper, NotificationMapper notificationMapper,
      NotificationDBPort notificationDBPort, NotificationEntityMapper notificationEntityMapper) {
    // The constructor is called only here in this class, so a new constructor parameter must also
    // be added to the fields, the constructor, get and create.
    return new NotificationRepository(notificationPlug, mapper, notificationMapper, notificationDBPort, notificationEntityMapper);
  }
}
