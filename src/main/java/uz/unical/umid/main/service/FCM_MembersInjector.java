/*
 * Fills the nine dependency fields of an FCM object through Dagger's MembersInjector contract. The
 * constructor or the create factory stores one Provider per dependency. injectMembers then asks
 * each provider for a value and hands it to a matching static setter, which writes the field
 * directly on the instance. The static setters are public, so other code can set a single field
 * without building this object. The fields are written after the FCM object already exists, so
 * they stay unset until injectMembers runs.
 */
package uz.unical.umid.main.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import uz.unical.umid.domain.data.mappers.CabLocationUIMapper;
import uz.unical.umid.domain.data.mappers.NearestCarMapper;
import uz.unical.umid.domain.data.mappers.OrderDomainMapper;
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper;
import uz.unical.umid.main.data.mappers.NewsMapper;
import uz.unical.umid.main.data.repositories.MainRepository;
import uz.unical.umid.main.data.repositories.NotificationRepository;

public final class FCM_MembersInjector implements MembersInjector<FCM> {
  /**
   * Providers are held rather than values, so each injectMembers call draws fresh results from
   * them; whether those results are shared or new depends on how each Provider was built.
   */
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<OrderNotificationManager> orderNotificationManagerProvider;

  private final Provider<OrderDomainMapper> orderDomainMapperProvider;

  private final Provider<CabLocationUIMapper> cabLocationUIMapperProvider;

  private final Provider<MessageUIDomainMapper> messageUIDomainMapperProvider;

  private final Provider<NearestCarMapper> nearestCarMapperProvider;

  private final Provider<CoroutineDispatcher> iOProvider;

  private final Provider<NewsMapper> newsMapperProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public FCM_MembersInjector(Provider<MainRepository> mainRepositoryProvider,
      Provider<OrderNotificationManager> orderNotificationManagerProvider,
      Provider<OrderDomainMapper> orderDomainMapperProvider,
      Provider<CabLocationUIMapper> cabLocationUIMapperProvider,
      Provider<MessageUIDomainMapper> messageUIDomainMapperProvider,
      Provider<NearestCarMapper> nearestCarMapperProvider,
      Provider<CoroutineDispatcher> iOProvider, Provider<NewsMapper> newsMapperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.orderNotificationManagerProvider = orderNotificationManagerProvider;
    this.orderDomainMapperProvider = orderDomainMapperProvider;
    this.cabLocationUIMapperProvider = cabLocationUIMapperProvider;
    this.messageUIDomainMapperProvider = messageUIDomainMapperProvider;
    this.nearestCarMapperProvider = nearestCarMapperProvider;
    this.iOProvider = iOProvider;
    this.newsMapperProvider = newsMapperProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor; it takes the nine providers in the same order and
   * returns them wrapped as a MembersInjector of FCM.
   */
  public static MembersInjector<FCM> create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<OrderNotificationManager> orderNotificationManagerProvider,
      Provider<OrderDomainMapper> orderDomainMapperProvider,
      Provider<CabLocationUIMapper> cabLocationUIMapperProvider,
      Provider<MessageUIDomainMapper> messageUIDomainMapperProvider,
      Provider<NearestCarMapper> nearestCarMapperProvider,
      Provider<CoroutineDispatcher> iOProvider, Provider<NewsMapper> newsMapperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new FCM_MembersInjector(mainRepositoryProvider, orderNotificationManagerProvider, orderDomainMapperProvider, cabLocationUIMapperProvider, messageUIDomainMapperProvider, nearestCarMapperProvider, iOProvider, newsMapperProvider, notificationRepositoryProvider);
  }

  /**
   * Calls get on every provider exactly once per invocation and assigns the results in declaration
   * order. Nothing checks for null, so a provider that returns null leaves that field null. If a
   * get call throws, the fields set before it keep their new values and the ones after it stay as
   * they were.
   */
  @Override
  public void injectMembers(FCM instance) {
    injectMainRepository(instance, mainRepositoryProvider.get());
    injectOrderNotificationManager(instance, orderNotificationManagerProvider.get());
    injectOrderDomainMapper(instance, orderDomainMapperProvider.get());
    injectCabLocationUIMapper(instance, cabLocationUIMapperProvider.get());
    injectMessageUIDomainMapper(instance, messageUIDomainMapperProvider.get());
    injectNearestCarMapper(instance, nearestCarMapperProvider.get());
    injectIO(instance, iOProvider.get());
    injectNewsMapper(instance, newsMapperProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field directly, with no checks and no return value, so calling
   * one again simply overwrites the earlier value.
   */
  public static void injectMainRepository(FCM instance, MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  public static void injectOrderNotificationManager(FCM instance,
      OrderNotificationManager orderNotificationManager) {
    instance.orderNotificationManager = orderNotificationManager;
  }

  public static void injectOrderDomainMapper(FCM instance, OrderDomainMapper orderDomainMapper) {
    instance.orderDomainMapper = orderDomainMapper;
  }

  public static void injectCabLocationUIMapper(FCM instance, CabLocationUIMapper cabLocationUIMapper) {
    instance.cabLocationUIMapper = cabLocationUIMapper;
  }

  public static void injectMessageUIDomainMapper(FCM instance,
      MessageUIDomainMapper messageUIDomainMapper) {
    instance.messageUIDomainMapper = messageUIDomainMapper;
  }

  public static void injectNearestCarMapper(FCM instance, NearestCarMapper nearestCarMapper) {
    instance.nearestCarMapper = nearestCarMapper;
  }

  /**
   * Unlike the other setters, this one names its parameter IO to match the target field instead of
   * following the camel-case provider name.
   */
  public static void injectIO(FCM instance, CoroutineDispatcher IO) {
    instance.IO = IO;
  }

  public static void injectNewsMapper(FCM instance, NewsMapper newsMapper) {
    instance.newsMapper = newsMapper;
  }

  public static void injectNotificationRepository(FCM instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
