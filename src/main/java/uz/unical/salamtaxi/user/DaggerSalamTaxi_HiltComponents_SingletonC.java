/*
 * Builds and hands out the app's object graph by hand, with no reflection. A root component
 * (SingletonCImpl) creates network, database, datastore, dispatcher and update objects lazily and
 * caches them. Nested components for retained activity state, activities, fragments, views, view
 * models and services reach those objects through references to their parents, and fill fields in
 * Android classes or construct view models. Each object is made by an id-switched
 * SwitchingProvider; wrapping one in DoubleCheck caches its first result. Callers must build the
 * root through Builder, with an application context module set, before any child builder can
 * exist.
 */
package uz.unical.salamtaxi.user;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.socket.client.Socket;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import uz.unical.umid.auth.data.di.MainModule;
import uz.unical.umid.auth.data.di.MainModule_ProvidesInAppUpdateManagerFactory;
import uz.unical.umid.auth.data.di.MainModule_ProvidesPlayServiceExecutorFactory;
import uz.unical.umid.auth.data.repositories.AuthRepository;
import uz.unical.umid.auth.data.repositories.EntranceRepository;
import uz.unical.umid.auth.data.repositories.MainActivityRepository;
import uz.unical.umid.auth.ui.activity.ActivityViewModel;
import uz.unical.umid.auth.ui.activity.ActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.auth.ui.activity.MainActivity;
import uz.unical.umid.auth.ui.activity.MainActivity_MembersInjector;
import uz.unical.umid.auth.ui.activity.ReceiveIntentActivity;
import uz.unical.umid.auth.ui.screens.auth.LoginScreen;
import uz.unical.umid.auth.ui.screens.auth.RegisterScreen;
import uz.unical.umid.auth.ui.screens.auth.TermsOfUseScreen;
import uz.unical.umid.auth.ui.screens.auth.VerifyScreen;
import uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel;
import uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.auth.ui.screens.auth.viewmodels.TermsOfUseViewModel;
import uz.unical.umid.auth.ui.screens.auth.viewmodels.TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.auth.ui.screens.entrance.EntranceScreen;
import uz.unical.umid.auth.ui.screens.entrance.LanguageScreen;
import uz.unical.umid.auth.ui.screens.entrance.PageScreen;
import uz.unical.umid.auth.ui.screens.entrance.RequestNotificationPermissionScreen;
import uz.unical.umid.auth.ui.screens.entrance.SplashScreen;
import uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel;
import uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.core.ui.base.BaseActivity_MembersInjector;
import uz.unical.umid.core.utils.CommonModule;
import uz.unical.umid.core.utils.CommonModule_DispatcherDefaultFactory;
import uz.unical.umid.core.utils.CommonModule_DispatcherIOFactory;
import uz.unical.umid.core.utils.CommonModule_DispatcherMainFactory;
import uz.unical.umid.database.db.MainDB;
import uz.unical.umid.database.db.dao.DaoAddress;
import uz.unical.umid.database.db.dao.DaoNotification;
import uz.unical.umid.database.db.dao.DaoOrder;
import uz.unical.umid.database.db.dao.DaoRate;
import uz.unical.umid.database.di.DatabaseModule;
import uz.unical.umid.database.di.DatabaseModule_MainDBFactory;
import uz.unical.umid.database.di.DatabaseModule_ProvideDaoAddressFactory;
import uz.unical.umid.database.di.DatabaseModule_ProvideDaoNotificationFactory;
import uz.unical.umid.database.di.DatabaseModule_ProvideDaoOrderFactory;
import uz.unical.umid.database.di.DatabaseModule_ProvideDaoRateFactory;
import uz.unical.umid.database.local_data_sources.plugs.AddressDBPlug;
import uz.unical.umid.database.local_data_sources.plugs.NotificationDBPlug;
import uz.unical.umid.database.local_data_sources.plugs.OrderDBPlug;
import uz.unical.umid.database.local_data_sources.plugs.RateDBPlug;
import uz.unical.umid.database.local_data_sources.ports.AddressDBPort;
import uz.unical.umid.database.local_data_sources.ports.NotificationDBPort;
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort;
import uz.unical.umid.database.local_data_sources.ports.RateDBPort;
import uz.unical.umid.datastore.data.DataStoreManager;
import uz.unical.umid.datastore.data.SafetyDataStoreManager;
import uz.unical.umid.datastore.data.UserProfileDataStoreManager;
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager;
import uz.unical.umid.datastore.di.DataStoreModule;
import uz.unical.umid.datastore.di.DataStoreModule_DataStoreManagerFactory;
import uz.unical.umid.datastore.di.DataStoreModule_UserProfileDataStoreManagerFactory;
import uz.unical.umid.datastore.di.DataStoreModule_UserSettingsDataStoreManagerFactory;
import uz.unical.umid.datastore.local_data_source.plugs.DatastorePlug;
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort;
import uz.unical.umid.domain.data.mappers.AddressByTextEntityMapper;
import uz.unical.umid.domain.data.mappers.AddressByTextUIMapper;
import uz.unical.umid.domain.data.mappers.CabLocationUIMapper;
import uz.unical.umid.domain.data.mappers.CardUIMapper;
import uz.unical.umid.domain.data.mappers.LocationDomainMapper;
import uz.unical.umid.domain.data.mappers.NearestCarMapper;
import uz.unical.umid.domain.data.mappers.OrderDomainMapper;
import uz.unical.umid.domain.data.mappers.OrderEntityMapper;
import uz.unical.umid.domain.data.mappers.OrderUIDomainMapper;
import uz.unical.umid.domain.data.mappers.PreferenceUIMapper;
import uz.unical.umid.domain.data.mappers.SafetyUIMapper;
import uz.unical.umid.domain.data.mappers.SocialResponseMapper;
import uz.unical.umid.domain.data.mappers.SocialUIMapper;
import uz.unical.umid.domain.data.networkState.ConnectivityLiveData;
import uz.unical.umid.domain.utils.di.CommonModule_ProvideNetworkObserverFactory;
import uz.unical.umid.domain.utils.di.CommonModule_ProvideSharedPreferencesFactory;
import uz.unical.umid.extra.data.mappers.AddressUIMapper;
import uz.unical.umid.extra.data.repositories.AddressRepository;
import uz.unical.umid.extra.data.repositories.BalanceRepository;
import uz.unical.umid.extra.data.repositories.ExtraRepository;
import uz.unical.umid.extra.data.repositories.OrderHistoryRepository;
import uz.unical.umid.extra.data.repositories.PaymentRepository;
import uz.unical.umid.extra.data.repositories.ProfileRepository;
import uz.unical.umid.extra.data.repositories.SupportRepository;
import uz.unical.umid.extra.ui.about.AboutScreen;
import uz.unical.umid.extra.ui.about.AboutScreen_MembersInjector;
import uz.unical.umid.extra.ui.balance.BalanceScreen;
import uz.unical.umid.extra.ui.balance.BalanceScreen_MembersInjector;
import uz.unical.umid.extra.ui.balance.viewModels.BalanceViewModel;
import uz.unical.umid.extra.ui.balance.viewModels.BalanceViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.my_addresses.AddAddressScreen;
import uz.unical.umid.extra.ui.my_addresses.AddAddressScreen_MembersInjector;
import uz.unical.umid.extra.ui.my_addresses.AddressesListScreen;
import uz.unical.umid.extra.ui.my_addresses.AddressesListScreen_MembersInjector;
import uz.unical.umid.extra.ui.my_addresses.SelectAddressScreen;
import uz.unical.umid.extra.ui.my_addresses.SelectAddressScreen_MembersInjector;
import uz.unical.umid.extra.ui.my_addresses.viewmodels.AddAddressViewModel;
import uz.unical.umid.extra.ui.my_addresses.viewmodels.AddAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.my_addresses.viewmodels.AddressListViewModel;
import uz.unical.umid.extra.ui.my_addresses.viewmodels.AddressListViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.my_addresses.viewmodels.SelectAddressViewModel;
import uz.unical.umid.extra.ui.my_addresses.viewmodels.SelectAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.order_history.OrderHistoryScreen;
import uz.unical.umid.extra.ui.order_history.OrderHistoryScreen_MembersInjector;
import uz.unical.umid.extra.ui.order_history.OrderHistoryViewModel;
import uz.unical.umid.extra.ui.order_history.OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.payment_method.AddCardScreen;
import uz.unical.umid.extra.ui.payment_method.AddCardScreen_MembersInjector;
import uz.unical.umid.extra.ui.payment_method.CardVerificationScreen;
import uz.unical.umid.extra.ui.payment_method.CardVerificationScreen_MembersInjector;
import uz.unical.umid.extra.ui.payment_method.PaymentTypesScreen;
import uz.unical.umid.extra.ui.payment_method.PaymentTypesScreen_MembersInjector;
import uz.unical.umid.extra.ui.payment_method.viewModels.AddCardViewModel;
import uz.unical.umid.extra.ui.payment_method.viewModels.AddCardViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.payment_method.viewModels.CardVerificationViewModel;
import uz.unical.umid.extra.ui.payment_method.viewModels.CardVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel;
import uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.profile.ProfileScreen;
import uz.unical.umid.extra.ui.profile.ProfileScreen_MembersInjector;
import uz.unical.umid.extra.ui.profile.ProfileViewModel;
import uz.unical.umid.extra.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.safety.SafetyScreen;
import uz.unical.umid.extra.ui.safety.SafetyScreen_MembersInjector;
import uz.unical.umid.extra.ui.safety.SafetyViewModel;
import uz.unical.umid.extra.ui.safety.SafetyViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.settings.NotificationsScreen;
import uz.unical.umid.extra.ui.settings.NotificationsScreen_MembersInjector;
import uz.unical.umid.extra.ui.settings.SettingsScreen;
import uz.unical.umid.extra.ui.settings.SettingsScreen_MembersInjector;
import uz.unical.umid.extra.ui.settings.SettingsViewModel;
import uz.unical.umid.extra.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.extra.ui.support.SupportScreen;
import uz.unical.umid.extra.ui.support.SupportScreen_MembersInjector;
import uz.unical.umid.extra.ui.support.SupportViewModel;
import uz.unical.umid.extra.ui.support.SupportViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.main.data.mappers.AdditionalFeatureMapper;
import uz.unical.umid.main.data.mappers.DirectionUIMapper;
import uz.unical.umid.main.data.mappers.LocationUIMapper;
import uz.unical.umid.main.data.mappers.LocationWithAddressUIMapper;
import uz.unical.umid.main.data.mappers.MessageUIDomainMapper;
import uz.unical.umid.main.data.mappers.NewsMapper;
import uz.unical.umid.main.data.mappers.NotificationEntityMapper;
import uz.unical.umid.main.data.mappers.NotificationMapper;
import uz.unical.umid.main.data.mappers.RateEntityMapper;
import uz.unical.umid.main.data.mappers.TariffUIMapper;
import uz.unical.umid.main.data.repositories.ChatRepository;
import uz.unical.umid.main.data.repositories.MainRepository;
import uz.unical.umid.main.data.repositories.NotificationRepository;
import uz.unical.umid.main.service.FCM;
import uz.unical.umid.main.service.FCM_MembersInjector;
import uz.unical.umid.main.service.OrderNotificationManager;
import uz.unical.umid.main.service.OrderStateService;
import uz.unical.umid.main.service.OrderStateService_MembersInjector;
import uz.unical.umid.main.ui.BaseApplication_MembersInjector;
import uz.unical.umid.main.ui.main.ChatScreen;
import uz.unical.umid.main.ui.main.ChatScreen_MembersInjector;
import uz.unical.umid.main.ui.main.MainScreen;
import uz.unical.umid.main.ui.main.MainScreen_MembersInjector;
import uz.unical.umid.main.ui.main.screens.OrderOptionsScreen;
import uz.unical.umid.main.ui.main.screens.OrderOptionsScreen_MembersInjector;
import uz.unical.umid.main.ui.main.updates.messages.news.NewsScreen;
import uz.unical.umid.main.ui.main.updates.messages.news.NewsScreen_MembersInjector;
import uz.unical.umid.main.ui.main.updates.messages.news.NewsViewModel;
import uz.unical.umid.main.ui.main.updates.messages.news.NewsViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailScreen;
import uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailViewModel;
import uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.main.ui.main.updates.messages.notification.NotificationScreen;
import uz.unical.umid.main.ui.main.updates.messages.notification.NotificationViewModel;
import uz.unical.umid.main.ui.main.updates.messages.notification.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.main.ui.main.view_models.ChatViewModel;
import uz.unical.umid.main.ui.main.view_models.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.main.ui.main.view_models.MainViewModel;
import uz.unical.umid.main.ui.main.view_models.MainViewModel_Factory;
import uz.unical.umid.main.ui.main.view_models.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import uz.unical.umid.main.ui.main.view_models.MainViewModel_MembersInjector;
import uz.unical.umid.network.di.NetworkModule;
import uz.unical.umid.network.di.NetworkModule_AddressServiceFactory;
import uz.unical.umid.network.di.NetworkModule_AuthServiceFactory;
import uz.unical.umid.network.di.NetworkModule_BalanceServiceFactory;
import uz.unical.umid.network.di.NetworkModule_ChatServiceFactory;
import uz.unical.umid.network.di.NetworkModule_MoshiFactory;
import uz.unical.umid.network.di.NetworkModule_NotificationServiceFactory;
import uz.unical.umid.network.di.NetworkModule_OrderServiceFactory;
import uz.unical.umid.network.di.NetworkModule_PaymentServiceFactory;
import uz.unical.umid.network.di.NetworkModule_ProvideChuckerInterceptorFactory;
import uz.unical.umid.network.di.NetworkModule_ProvideOkhttpFactory;
import uz.unical.umid.network.di.NetworkModule_ProvideSocketFactory;
import uz.unical.umid.network.di.NetworkModule_ProvideSocketOkhttpFactory;
import uz.unical.umid.network.di.NetworkModule_ProvideTaxiInterceptorFactory;
import uz.unical.umid.network.di.NetworkModule_RetrofitFactory;
import uz.unical.umid.network.di.NetworkModule_SafeCallInterceptorFactory;
import uz.unical.umid.network.di.NetworkModule_SettingsServiceFactory;
import uz.unical.umid.network.di.NetworkModule_UnAuthInterceptorFactory;
import uz.unical.umid.network.di.NetworkModule_UploadServiceFactory;
import uz.unical.umid.network.di.NetworkModule_UserServiceFactory;
import uz.unical.umid.network.network_data_source.plugs.AddressPlug;
import uz.unical.umid.network.network_data_source.plugs.AuthPlug;
import uz.unical.umid.network.network_data_source.plugs.BalancePlug;
import uz.unical.umid.network.network_data_source.plugs.ChatPlug;
import uz.unical.umid.network.network_data_source.plugs.NotificationPlug;
import uz.unical.umid.network.network_data_source.plugs.OrderPlug;
import uz.unical.umid.network.network_data_source.plugs.PaymentPlug;
import uz.unical.umid.network.network_data_source.plugs.SettingPlug;
import uz.unical.umid.network.network_data_source.plugs.SocketPlug;
import uz.unical.umid.network.network_data_source.plugs.UploadPlug;
import uz.unical.umid.network.network_data_source.plugs.UserPlug;
import uz.unical.umid.network.network_data_source.ports.AddressPort;
import uz.unical.umid.network.network_data_source.ports.AuthPort;
import uz.unical.umid.network.network_data_source.ports.BalancePort;
import uz.unical.umid.network.network_data_source.ports.ChatPort;
import uz.unical.umid.network.network_data_source.ports.OrderPort;
import uz.unical.umid.network.network_data_source.ports.PaymentPort;
import uz.unical.umid.network.network_data_source.ports.SettingPort;
import uz.unical.umid.network.network_data_source.ports.SocketPort;
import uz.unical.umid.network.network_data_source.ports.UploadPort;
import uz.unical.umid.network.network_data_source.ports.UserPort;
import uz.unical.umid.network.services.entrance.AuthService;
import uz.unical.umid.network.services.entrance.UserService;
import uz.unical.umid.network.services.extra.AddressService;
import uz.unical.umid.network.services.extra.BalanceService;
import uz.unical.umid.network.services.extra.PaymentService;
import uz.unical.umid.network.services.extra.SettingServices;
import uz.unical.umid.network.services.extra.UploadService;
import uz.unical.umid.network.services.main.ChatService;
import uz.unical.umid.network.services.main.NotificationService;
import uz.unical.umid.network.services.main.OrderService;
import uz.unical.umid.network.utils.SafeNetworkCallInterceptor;
import uz.unical.umid.network.utils.UnauthorizedInterceptor;

/**
 * Only entry point to the graph: the private constructor below stops instances, so all use goes
 * through the static builder() and the nested component classes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSalamTaxi_HiltComponents_SingletonC {
  private DaggerSalamTaxi_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call; builders share no state, so two calls can produce two
  // independent root graphs, each with its own cached singletons, database object and HTTP
  // clients.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances for the root component. Each setter rejects null with a
  // NullPointerException and returns this for chaining; calling a setter twice keeps the last
  // value. Only applicationContextModule is mandatory, and build() fills in every other missing
  // module with a default instance.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private CommonModule commonModule;

    private DataStoreModule dataStoreModule;

    private DatabaseModule databaseModule;

    private MainModule mainModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * This module is the one input build() refuses to default, because the context it carries
     * cannot be created here; shared preferences, the database, the update manager, the datastore
     * managers and the Chucker interceptor all read it.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Replaces the default core CommonModule, whose instance methods produce the main, IO and
     * default coroutine dispatchers used by activities, fragments, view models and services.
     */
    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder commonModule(uz.unical.umid.domain.utils.di.CommonModule commonModule) {
      // The parameter type is a different class with the same simple name, from the domain utils
      // package; Java picks this overload by the argument's static type. A null still fails the
      // check even though the value is not stored, and that module's shared-preferences and
      // network-observer factories are called statically elsewhere in this graph.
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Supplies the module whose instance methods build the three cached datastore managers:
     * DataStoreManager, UserSettingsDataStoreManager and UserProfileDataStoreManager, each from
     * the Application object.
     */
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      this.dataStoreModule = Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    /**
     * Supplies the module that opens MainDB and pulls out its order, address, rate and
     * notification DAOs; all four DAOs come from the one cached database object.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // As with the other deprecated setter, a null argument still throws here, while any other
      // value leaves the built graph unchanged.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Supplies the module that makes the in-app AppUpdateManager (from the application Context)
     * and the Executor, both cached and injected into MainActivity.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Supplies the module behind every network object: the four interceptors, both OkHttpClient
     * instances, Moshi, Retrofit, the socket and every Retrofit service interface.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public SalamTaxi_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule(...) was never called, before
      // any default module is made.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each missing optional module becomes a no-argument instance, so callers may set only the
      // context module: builder().applicationContextModule(m).build() ends with m plus five
      // default modules.
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (dataStoreModule == null) {
        this.dataStoreModule = new DataStoreModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The builder keeps its module fields after this call, so a second build() yields another
      // root graph that shares the same module objects but none of the cached singletons.
      return new SingletonCImpl(applicationContextModule, commonModule, dataStoreModule, databaseModule, mainModule, networkModule);
    }
  }

  // Needs no per-instance input: every retained component it builds hangs directly off the root
  // and gets its own cached ActivityRetainedLifecycle.
  private static final class ActivityRetainedCBuilder implements SalamTaxi_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public SalamTaxi_HiltComponents.ActivityRetainedC build() {
      // A new ActivityRetainedCImpl on each call, so two builds give two separate retained scopes
      // with separate lifecycles.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Builds activity components under one fixed retained component; activity(...) must be called
  // before build(), and the retained parent chosen here is also the parent of every view model
  // builder that activity later hands out.
  private static final class ActivityCBuilder implements SalamTaxi_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException; never calling this method makes
      // build() fail with IllegalStateException instead.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SalamTaxi_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new component shares its singleton and retained parents with this builder, so all
      // activities built under one retained component see the same retained lifecycle.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds fragment components beneath one activity component; the three ancestors are fixed when
  // ActivityCImpl.fragmentComponentBuilder() creates the builder, and fragment(...) must be set
  // before build().
  private static final class FragmentCBuilder implements SalamTaxi_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SalamTaxi_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A fresh FragmentCImpl per build; fragment injections draw only on cached root objects, so
      // two fragment components still hand out the same network observer and dispatchers.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds components for views attached inside a fragment and keeps all four ancestors; it comes
  // from FragmentCImpl.viewWithFragmentComponentBuilder(), and view(...) is required before
  // build().
  private static final class ViewWithFragmentCBuilder implements SalamTaxi_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SalamTaxi_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The fragment component passed down here is what distinguishes this view component from the
      // plain activity-level one.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds components for views tied to an activity with no fragment parent; compared with the
  // fragment view builder it lacks the FragmentCImpl ancestor.
  private static final class ViewCBuilder implements SalamTaxi_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SalamTaxi_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds a view model component from two required inputs, a SavedStateHandle and a
  // ViewModelLifecycle. It remembers only the root and retained parents, so nothing built inside a
  // view model component can reach an activity or fragment.
  private static final class ViewModelCBuilder implements SalamTaxi_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SalamTaxi_HiltComponents.ViewModelC build() {
      // Checks run in order, so a missing handle is reported first even when the lifecycle is
      // missing too.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A fresh ViewModelCImpl per build; its providers then create new view models and new
      // repositories each time get() runs.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds service components straight under the root; services have no activity or retained
  // ancestors, so a ServiceCImpl can reach only singleton-level objects.
  private static final class ServiceCBuilder implements SalamTaxi_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SalamTaxi_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // A new ServiceCImpl per build, with the root as its only parent.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for views inside fragments; it keeps its ancestor chain but declares no injection
  // methods, so it adds nothing beyond what its ancestors expose.
  private static final class ViewWithFragmentCImpl extends SalamTaxi_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fills injectable fields in screen fragments. Each public inject method forwards to a private
  // helper that pulls cached objects from the root; screens with nothing to fill get an empty
  // method. It also hands out the activity's view model factory and a builder for views inside the
  // fragment.
  private static final class FragmentCImpl extends SalamTaxi_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectAboutScreen(AboutScreen aboutScreen) {
      // Forwards to the private helper, which returns the instance for chaining; the public method
      // drops that return value.
      injectAboutScreen2(aboutScreen);
    }

    @Override
    public void injectBalanceScreen(BalanceScreen balanceScreen) {
      injectBalanceScreen2(balanceScreen);
    }

    @Override
    public void injectAddAddressScreen(AddAddressScreen addAddressScreen) {
      injectAddAddressScreen2(addAddressScreen);
    }

    @Override
    public void injectAddressesListScreen(AddressesListScreen addressesListScreen) {
      injectAddressesListScreen2(addressesListScreen);
    }

    @Override
    public void injectSelectAddressScreen(SelectAddressScreen selectAddressScreen) {
      injectSelectAddressScreen2(selectAddressScreen);
    }

    @Override
    public void injectOrderHistoryScreen(OrderHistoryScreen orderHistoryScreen) {
      injectOrderHistoryScreen2(orderHistoryScreen);
    }

    @Override
    public void injectAddCardScreen(AddCardScreen addCardScreen) {
      injectAddCardScreen2(addCardScreen);
    }

    @Override
    public void injectCardVerificationScreen(CardVerificationScreen cardVerificationScreen) {
      injectCardVerificationScreen2(cardVerificationScreen);
    }

    @Override
    public void injectPaymentTypesScreen(PaymentTypesScreen paymentTypesScreen) {
      injectPaymentTypesScreen2(paymentTypesScreen);
    }

    @Override
    public void injectProfileScreen(ProfileScreen profileScreen) {
      injectProfileScreen2(profileScreen);
    }

    @Override
    public void injectSafetyScreen(SafetyScreen safetyScreen) {
      injectSafetyScreen2(safetyScreen);
    }

    @Override
    public void injectNotificationsScreen(NotificationsScreen notificationsScreen) {
      injectNotificationsScreen2(notificationsScreen);
    }

    @Override
    public void injectSettingsScreen(SettingsScreen settingsScreen) {
      injectSettingsScreen2(settingsScreen);
    }

    @Override
    public void injectSupportScreen(SupportScreen supportScreen) {
      injectSupportScreen2(supportScreen);
    }

    @Override
    public void injectChatScreen(ChatScreen chatScreen) {
      injectChatScreen2(chatScreen);
    }

    @Override
    public void injectMainScreen(MainScreen mainScreen) {
      injectMainScreen2(mainScreen);
    }

    /**
     * Leaves the screen untouched: no field of NotificationScreen is set here, unlike NewsScreen,
     * which receives the network observer.
     */
    @Override
    public void injectNotificationScreen(NotificationScreen notificationScreen) {
    }

    @Override
    public void injectOrderOptionsScreen(OrderOptionsScreen orderOptionsScreen) {
      injectOrderOptionsScreen2(orderOptionsScreen);
    }

    @Override
    public void injectNewsScreen(NewsScreen newsScreen) {
      injectNewsScreen2(newsScreen);
    }

    /**
     * Also empty, so NewsDetailScreen gets no fields from this component.
     */
    @Override
    public void injectNewsDetailScreen(NewsDetailScreen newsDetailScreen) {
    }

    /**
     * From here to the notification permission screen every method is empty, so entrance,
     * language, login, page, register, terms of use, verify, splash and permission screens receive
     * no fields from this component.
     */
    @Override
    public void injectEntranceScreen(EntranceScreen entranceScreen) {
    }

    @Override
    public void injectLanguageScreen(LanguageScreen languageScreen) {
    }

    @Override
    public void injectLoginScreen(LoginScreen loginScreen) {
    }

    @Override
    public void injectPageScreen(PageScreen pageScreen) {
    }

    @Override
    public void injectRegisterScreen(RegisterScreen registerScreen) {
    }

    @Override
    public void injectTermsOfUseScreen(TermsOfUseScreen termsOfUseScreen) {
    }

    @Override
    public void injectVerifyScreen(VerifyScreen verifyScreen) {
    }

    @Override
    public void injectSplashScreen(SplashScreen splashScreen) {
    }

    @Override
    public void injectRequestNotificationPermissionScreen(
        RequestNotificationPermissionScreen requestNotificationPermissionScreen) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse their activity's factory, so a fragment's view model lookup uses the same
      // 21 keys and the same retained parent as its host activity; each call builds a new factory
      // object through the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component in as the fourth ancestor, which ties each view component
      // built from it to this fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private AboutScreen injectAboutScreen2(AboutScreen instance) {
      // The network observer is the root's cached ConnectivityLiveData (root id 2), so every
      // screen observes one and the same instance.
      AboutScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private BalanceScreen injectBalanceScreen2(BalanceScreen instance) {
      BalanceScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private AddAddressScreen injectAddAddressScreen2(AddAddressScreen instance) {
      // IO and MAIN come from separate cached root providers (ids 5 and 1), so every screen that
      // takes both shares the same two dispatcher objects.
      AddAddressScreen_MembersInjector.injectIO(instance, singletonCImpl.dispatcherIOProvider.get());
      AddAddressScreen_MembersInjector.injectMAIN(instance, singletonCImpl.dispatcherMainProvider.get());
      AddAddressScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private AddressesListScreen injectAddressesListScreen2(AddressesListScreen instance) {
      AddressesListScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private SelectAddressScreen injectSelectAddressScreen2(SelectAddressScreen instance) {
      // Same three fields, from the same three root providers, as AddAddressScreen.
      SelectAddressScreen_MembersInjector.injectIO(instance, singletonCImpl.dispatcherIOProvider.get());
      SelectAddressScreen_MembersInjector.injectMAIN(instance, singletonCImpl.dispatcherMainProvider.get());
      SelectAddressScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private OrderHistoryScreen injectOrderHistoryScreen2(OrderHistoryScreen instance) {
      OrderHistoryScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private AddCardScreen injectAddCardScreen2(AddCardScreen instance) {
      AddCardScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private CardVerificationScreen injectCardVerificationScreen2(CardVerificationScreen instance) {
      CardVerificationScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private PaymentTypesScreen injectPaymentTypesScreen2(PaymentTypesScreen instance) {
      PaymentTypesScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private ProfileScreen injectProfileScreen2(ProfileScreen instance) {
      ProfileScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private SafetyScreen injectSafetyScreen2(SafetyScreen instance) {
      SafetyScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private NotificationsScreen injectNotificationsScreen2(NotificationsScreen instance) {
      NotificationsScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private SettingsScreen injectSettingsScreen2(SettingsScreen instance) {
      SettingsScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      // SettingsScreen is the only fragment here that also gets SharedPreferences, the same cached
      // instance injected into the application object.
      SettingsScreen_MembersInjector.injectSharedPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    private SupportScreen injectSupportScreen2(SupportScreen instance) {
      SupportScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private ChatScreen injectChatScreen2(ChatScreen instance) {
      ChatScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private MainScreen injectMainScreen2(MainScreen instance) {
      MainScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      // MainScreen gets IO but not MAIN, unlike the add and select address screens, which get
      // both.
      MainScreen_MembersInjector.injectIO(instance, singletonCImpl.dispatcherIOProvider.get());
      return instance;
    }

    private OrderOptionsScreen injectOrderOptionsScreen2(OrderOptionsScreen instance) {
      OrderOptionsScreen_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }

    private NewsScreen injectNewsScreen2(NewsScreen instance) {
      // The field is named connectivityLiveData, but the value is the same cached network observer
      // every other screen receives.
      NewsScreen_MembersInjector.injectConnectivityLiveData(instance, singletonCImpl.provideNetworkObserverProvider.get());
      return instance;
    }
  }

  // Component for activity-attached views; like the fragment view component it only keeps its
  // ancestors and sets no fields.
  private static final class ViewCImpl extends SalamTaxi_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component: injects the two activities, supplies the view model key set and
  // factory, and hands out fragment, view and view model builders that all share this component's
  // root and retained parents.
  private static final class ActivityCImpl extends SalamTaxi_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectReceiveIntentActivity(ReceiveIntentActivity receiveIntentActivity) {
      injectReceiveIntentActivity2(receiveIntentActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call from the 21 view model keys and a fresh
      // ViewModelCBuilder; the builder is handed over unbuilt, and each build() on it yields a
      // separate ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Presized for 21 keys, one for each view model that has a provider in ViewModelCImpl;
      // adding a view model provider there means adding its key here too, or the two lists fall
      // out of step.
      return SetBuilder.<String>newSetBuilder(21).add(ActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddCardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddressListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BalanceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CardVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EntranceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewsDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SafetyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelectAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SupportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another fresh builder per call; it shares only the parents with the one placed inside the
      // factory above.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the parent of each fragment component built from the
      // returned builder.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Base activity fields come first (MAIN, then IO), then MainActivity's own: network
      // observer, AppUpdateManager and the Play executor. All five are cached root objects and
      // independent of each other, so the order only decides which provider is created first.
      BaseActivity_MembersInjector.injectMAIN(instance, singletonCImpl.dispatcherMainProvider.get());
      BaseActivity_MembersInjector.injectIO(instance, singletonCImpl.dispatcherIOProvider.get());
      MainActivity_MembersInjector.injectNetworkObserver(instance, singletonCImpl.provideNetworkObserverProvider.get());
      MainActivity_MembersInjector.injectAppUpdateManager(instance, singletonCImpl.providesInAppUpdateManagerProvider.get());
      MainActivity_MembersInjector.injectPlayServiceExecutor(instance, singletonCImpl.providesPlayServiceExecutorProvider.get());
      return instance;
    }

    private ReceiveIntentActivity injectReceiveIntentActivity2(ReceiveIntentActivity instance) {
      // ReceiveIntentActivity gets only the two base activity dispatchers; none of its own fields
      // are filled here.
      BaseActivity_MembersInjector.injectMAIN(instance, singletonCImpl.dispatcherMainProvider.get());
      BaseActivity_MembersInjector.injectIO(instance, singletonCImpl.dispatcherIOProvider.get());
      return instance;
    }
  }

  // View model component: holds one uncached SwitchingProvider for each of 21 view model types and
  // exposes them in a map keyed by class name. The repository helpers below build a new repository
  // on every call from cached root ports and freshly made mappers, so two view models never share
  // a repository object but do share ports.
  private static final class ViewModelCImpl extends SalamTaxi_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Providers filled by initialize(); the id each one gets (0 to 20) selects its branch in
     * SwitchingProvider.get() below, so a field and its id must stay matched.
     */
    private Provider<ActivityViewModel> activityViewModelProvider;

    private Provider<AddAddressViewModel> addAddressViewModelProvider;

    private Provider<AddCardViewModel> addCardViewModelProvider;

    private Provider<AddressListViewModel> addressListViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BalanceViewModel> balanceViewModelProvider;

    private Provider<CardVerificationViewModel> cardVerificationViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<EntranceViewModel> entranceViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NewsDetailViewModel> newsDetailViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OrderHistoryViewModel> orderHistoryViewModelProvider;

    private Provider<PaymentTypeViewModel> paymentTypeViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SafetyViewModel> safetyViewModelProvider;

    private Provider<SelectAddressViewModel> selectAddressViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<TermsOfUseViewModel> termsOfUseViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The providers made in initialize() capture the parents and this object, but none runs
      // until get() is called, so no repository or view model is built during construction.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private MainActivityRepository mainActivityRepository() {
      // Six cached root ports: datastore, auth, user, and the order, address and rate DB ports;
      // only the repository object itself is new per call.
      return new MainActivityRepository(singletonCImpl.provideDataStorePortProvider.get(), singletonCImpl.authPortProvider.get(), singletonCImpl.userPortProvider.get(), singletonCImpl.orderDBPortProvider.get(), singletonCImpl.addressDBPortProvider.get(), singletonCImpl.rateDBPortProvider.get());
    }

    private AddressRepository addressRepository() {
      // Fresh mappers on every call, with the address port as the only shared piece; the add, list
      // and select address view models each get their own AddressRepository.
      return new AddressRepository(singletonCImpl.addressPortProvider.get(), new AddressUIMapper(), new AddressByTextUIMapper());
    }

    private PaymentRepository paymentRepository() {
      // Backs the add card, card verification and payment type view models, each with its own
      // instance over the one cached payment port.
      return new PaymentRepository(singletonCImpl.paymentPortProvider.get(), new CardUIMapper());
    }

    private AuthRepository authRepository() {
      // Combines datastore, auth, user and setting ports with a LocationDomainMapper; both
      // AuthViewModel and TermsOfUseViewModel are built from a separate call of this helper.
      return new AuthRepository(singletonCImpl.provideDataStorePortProvider.get(), singletonCImpl.authPortProvider.get(), singletonCImpl.userPortProvider.get(), singletonCImpl.settingPortProvider.get(), new LocationDomainMapper());
    }

    private BalanceRepository balanceRepository() {
      // Pairs the balance port with the user port; PaymentTypeViewModel takes one of these next to
      // a payment repository.
      return new BalanceRepository(singletonCImpl.balancePortProvider.get(), singletonCImpl.userPortProvider.get());
    }

    private ChatRepository chatRepository() {
      // Chat draws on both the REST chat port and the socket port, plus the order DB port and a
      // fresh message mapper.
      return new ChatRepository(singletonCImpl.provideDataStorePortProvider.get(), singletonCImpl.chatPortProvider.get(), singletonCImpl.socketPortProvider.get(), singletonCImpl.orderDBPortProvider.get(), new MessageUIDomainMapper());
    }

    private EntranceRepository entranceRepository() {
      // EntranceRepository needs only the cached datastore port.
      return new EntranceRepository(singletonCImpl.provideDataStorePortProvider.get());
    }

    private TariffUIMapper tariffUIMapper() {
      // Small mapper factories used by mainRepository(); each call nests a new inner mapper, so no
      // mapper object is shared between repositories.
      return new TariffUIMapper(new AdditionalFeatureMapper());
    }

    private DirectionUIMapper directionUIMapper() {
      return new DirectionUIMapper(new LocationUIMapper(), new LocationDomainMapper());
    }

    private NotificationPlug notificationPlug() {
      // A new NotificationPlug on each call around the cached NotificationService; the root has no
      // cached plug or port for notifications, so mainRepository() and notificationRepository()
      // each get their own plug object.
      return new NotificationPlug(singletonCImpl.notificationServiceProvider.get());
    }

    private MainRepository mainRepository() {
      // MainRepository takes 28 arguments in a fixed positional order matching its constructor.
      // Besides the cached ports it gets a fresh SettingPlug from singletonCImpl.settingPlug(),
      // separate from the cached setting port also passed, a fresh NotificationPlug, and the
      // application Context.
      return new MainRepository(singletonCImpl.provideDataStorePortProvider.get(), singletonCImpl.addressPortProvider.get(), singletonCImpl.orderPortProvider.get(), singletonCImpl.paymentPortProvider.get(), singletonCImpl.userPortProvider.get(), singletonCImpl.settingPortProvider.get(), tariffUIMapper(), new CardUIMapper(), new LocationUIMapper(), new AddressByTextUIMapper(), new AddressByTextEntityMapper(), directionUIMapper(), singletonCImpl.socketPortProvider.get(), singletonCImpl.chatPortProvider.get(), singletonCImpl.orderDBPortProvider.get(), singletonCImpl.rateDBPortProvider.get(), new CabLocationUIMapper(), new OrderDomainMapper(), new OrderEntityMapper(), new OrderUIDomainMapper(), new RateEntityMapper(), new NearestCarMapper(), new MessageUIDomainMapper(), new SafetyUIMapper(), singletonCImpl.settingPlug(), notificationPlug(), singletonCImpl.notificationDBPortProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private NotificationRepository notificationRepository() {
      // Shares only cached root objects with mainRepository(); the notification DB port is the
      // same object in both, while the plug and mappers are new.
      return new NotificationRepository(notificationPlug(), new NewsMapper(), new NotificationMapper(), singletonCImpl.notificationDBPortProvider.get(), new NotificationEntityMapper());
    }

    private OrderHistoryRepository orderHistoryRepository() {
      // Order history reads through the network order port only, not the order DB port, with two
      // fresh order mappers.
      return new OrderHistoryRepository(singletonCImpl.orderPortProvider.get(), new OrderDomainMapper(), new OrderUIDomainMapper());
    }

    private ProfileRepository profileRepository() {
      // ProfileRepository gets the upload port and the application Context; SettingsViewModel also
      // takes one, next to an ExtraRepository.
      return new ProfileRepository(singletonCImpl.provideDataStorePortProvider.get(), singletonCImpl.userPortProvider.get(), singletonCImpl.uploadPortProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ExtraRepository extraRepository() {
      // SafetyViewModel and SettingsViewModel each get their own ExtraRepository, built from the
      // setting and datastore ports with two fresh mappers.
      return new ExtraRepository(singletonCImpl.settingPortProvider.get(), singletonCImpl.provideDataStorePortProvider.get(), new SafetyUIMapper(), new PreferenceUIMapper());
    }

    private SocialResponseMapper socialResponseMapper() {
      // A new SocialResponseMapper wrapping a new SocialUIMapper on each call.
      return new SocialResponseMapper(new SocialUIMapper());
    }

    private SupportRepository supportRepository() {
      // SupportRepository takes a fresh SettingPlug from the root rather than the cached setting
      // port.
      return new SupportRepository(singletonCImpl.provideDataStorePortProvider.get(), singletonCImpl.settingPlug(), socialResponseMapper());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Plain SwitchingProviders without DoubleCheck: every get() runs the matching branch again,
      // so each request for, say, MainViewModel constructs a new view model together with a new
      // MainRepository.
      this.activityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addressListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.balanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.cardVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.entranceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.newsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.orderHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.paymentTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.safetyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.selectAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.termsOfUseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, so a lookup with any other string finds no provider.
      // The raw (Provider) casts widen each typed provider to Provider<ViewModel>; the presize of
      // 21 matches the ids 0 to 20.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(21).put("uz.unical.umid.auth.ui.activity.ActivityViewModel", (Provider) activityViewModelProvider).put("uz.unical.umid.extra.ui.my_addresses.viewmodels.AddAddressViewModel", (Provider) addAddressViewModelProvider).put("uz.unical.umid.extra.ui.payment_method.viewModels.AddCardViewModel", (Provider) addCardViewModelProvider).put("uz.unical.umid.extra.ui.my_addresses.viewmodels.AddressListViewModel", (Provider) addressListViewModelProvider).put("uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel", (Provider) authViewModelProvider).put("uz.unical.umid.extra.ui.balance.viewModels.BalanceViewModel", (Provider) balanceViewModelProvider).put("uz.unical.umid.extra.ui.payment_method.viewModels.CardVerificationViewModel", (Provider) cardVerificationViewModelProvider).put("uz.unical.umid.main.ui.main.view_models.ChatViewModel", (Provider) chatViewModelProvider).put("uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel", (Provider) entranceViewModelProvider).put("uz.unical.umid.main.ui.main.view_models.MainViewModel", (Provider) mainViewModelProvider).put("uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailViewModel", (Provider) newsDetailViewModelProvider).put("uz.unical.umid.main.ui.main.updates.messages.news.NewsViewModel", (Provider) newsViewModelProvider).put("uz.unical.umid.main.ui.main.updates.messages.notification.NotificationViewModel", (Provider) notificationViewModelProvider).put("uz.unical.umid.extra.ui.order_history.OrderHistoryViewModel", (Provider) orderHistoryViewModelProvider).put("uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel", (Provider) paymentTypeViewModelProvider).put("uz.unical.umid.extra.ui.profile.ProfileViewModel", (Provider) profileViewModelProvider).put("uz.unical.umid.extra.ui.safety.SafetyViewModel", (Provider) safetyViewModelProvider).put("uz.unical.umid.extra.ui.my_addresses.viewmodels.SelectAddressViewModel", (Provider) selectAddressViewModelProvider).put("uz.unical.umid.extra.ui.settings.SettingsViewModel", (Provider) settingsViewModelProvider).put("uz.unical.umid.extra.ui.support.SupportViewModel", (Provider) supportViewModelProvider).put("uz.unical.umid.auth.ui.screens.auth.viewmodels.TermsOfUseViewModel", (Provider) termsOfUseViewModelProvider).build();
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      // IO and DEFAULT are set after MainViewModel's constructor has returned, so code that runs
      // during construction cannot rely on them yet.
      MainViewModel_MembersInjector.injectIO(instance, singletonCImpl.dispatcherIOProvider.get());
      MainViewModel_MembersInjector.injectDEFAULT(instance, singletonCImpl.dispatcherDefaultProvider.get());
      return instance;
    }

    /**
     * Creates one view model type chosen by id, fixed by ViewModelCImpl.initialize(). The parent
     * references let a branch reach the repository helpers on viewModelCImpl and the context
     * module on singletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the provider made with id 9 lands in case 9, which builds a MainRepository,
        // passes it with a new LocationWithAddressUIMapper and the application Context to
        // MainViewModel_Factory, then sets the two dispatcher fields.
        switch (id) {
          case 0: // uz.unical.umid.auth.ui.activity.ActivityViewModel
          return (T) new ActivityViewModel(viewModelCImpl.mainActivityRepository());

          case 1: // uz.unical.umid.extra.ui.my_addresses.viewmodels.AddAddressViewModel
          return (T) new AddAddressViewModel(viewModelCImpl.addressRepository());

          case 2: // uz.unical.umid.extra.ui.payment_method.viewModels.AddCardViewModel
          return (T) new AddCardViewModel(viewModelCImpl.paymentRepository());

          case 3: // uz.unical.umid.extra.ui.my_addresses.viewmodels.AddressListViewModel
          return (T) new AddressListViewModel(viewModelCImpl.addressRepository());

          case 4: // uz.unical.umid.auth.ui.screens.auth.viewmodels.AuthViewModel
          return (T) new AuthViewModel(viewModelCImpl.authRepository());

          case 5: // uz.unical.umid.extra.ui.balance.viewModels.BalanceViewModel
          return (T) new BalanceViewModel(viewModelCImpl.balanceRepository());

          case 6: // uz.unical.umid.extra.ui.payment_method.viewModels.CardVerificationViewModel
          return (T) new CardVerificationViewModel(viewModelCImpl.paymentRepository());

          case 7: // uz.unical.umid.main.ui.main.view_models.ChatViewModel
          return (T) new ChatViewModel(viewModelCImpl.chatRepository());

          case 8: // uz.unical.umid.auth.ui.screens.entrance.view_models.EntranceViewModel
          return (T) new EntranceViewModel(viewModelCImpl.entranceRepository());

          case 9: // uz.unical.umid.main.ui.main.view_models.MainViewModel
          // The only branch that goes through a factory and a members injector instead of a plain
          // constructor, because MainViewModel also has fields to fill.
          return (T) viewModelCImpl.injectMainViewModel(MainViewModel_Factory.newInstance(viewModelCImpl.mainRepository(), new LocationWithAddressUIMapper(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 10: // uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailViewModel
          return (T) new NewsDetailViewModel(viewModelCImpl.notificationRepository());

          case 11: // uz.unical.umid.main.ui.main.updates.messages.news.NewsViewModel
          return (T) new NewsViewModel(viewModelCImpl.notificationRepository());

          case 12: // uz.unical.umid.main.ui.main.updates.messages.notification.NotificationViewModel
          return (T) new NotificationViewModel(viewModelCImpl.notificationRepository());

          case 13: // uz.unical.umid.extra.ui.order_history.OrderHistoryViewModel
          return (T) new OrderHistoryViewModel(viewModelCImpl.orderHistoryRepository());

          case 14: // uz.unical.umid.extra.ui.payment_method.viewModels.PaymentTypeViewModel
          // One of two view models built from two repositories; the other is SettingsViewModel in
          // case 18.
          return (T) new PaymentTypeViewModel(viewModelCImpl.paymentRepository(), viewModelCImpl.balanceRepository());

          case 15: // uz.unical.umid.extra.ui.profile.ProfileViewModel
          return (T) new ProfileViewModel(viewModelCImpl.profileRepository());

          case 16: // uz.unical.umid.extra.ui.safety.SafetyViewModel
          return (T) new SafetyViewModel(viewModelCImpl.extraRepository());

          case 17: // uz.unical.umid.extra.ui.my_addresses.viewmodels.SelectAddressViewModel
          return (T) new SelectAddressViewModel(viewModelCImpl.addressRepository());

          case 18: // uz.unical.umid.extra.ui.settings.SettingsViewModel
          return (T) new SettingsViewModel(viewModelCImpl.extraRepository(), viewModelCImpl.profileRepository());

          case 19: // uz.unical.umid.extra.ui.support.SupportViewModel
          return (T) new SupportViewModel(viewModelCImpl.supportRepository());

          case 20: // uz.unical.umid.auth.ui.screens.auth.viewmodels.TermsOfUseViewModel
          // Uses the same kind of AuthRepository as AuthViewModel, but a separate instance.
          return (T) new TermsOfUseViewModel(viewModelCImpl.authRepository());

          // Reached only for an id outside 0 to 20; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component that owns one cached ActivityRetainedLifecycle and creates activity
  // builders bound to itself and the root.
  private static final class ActivityRetainedCImpl extends SalamTaxi_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes get() return the same lifecycle object every time for this retained
      // component, while any other retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle; later calls return the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-branch switch: id 0 is the only valid value here, and anything else throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component that fills fields in FCM and OrderStateService. It repeats the repository
  // helpers found in ViewModelCImpl, so each injection builds its own MainRepository and, for FCM,
  // its own NotificationRepository over the same cached root ports.
  private static final class ServiceCImpl extends SalamTaxi_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectFCM(FCM fCM) {
      injectFCM2(fCM);
    }

    @Override
    public void injectOrderStateService(OrderStateService orderStateService) {
      injectOrderStateService2(orderStateService);
    }

    private TariffUIMapper tariffUIMapper() {
      // Same construction as the view model component's helper; a change to the TariffUIMapper or
      // DirectionUIMapper constructors has to be made in both places.
      return new TariffUIMapper(new AdditionalFeatureMapper());
    }

    private DirectionUIMapper directionUIMapper() {
      return new DirectionUIMapper(new LocationUIMapper(), new LocationDomainMapper());
    }

    private NotificationPlug notificationPlug() {
      return new NotificationPlug(singletonCImpl.notificationServiceProvider.get());
    }

    private MainRepository mainRepository() {
      // Identical argument list to ViewModelCImpl.mainRepository(); this copy serves only FCM and
      // OrderStateService.
      return new MainRepository(singletonCImpl.provideDataStorePortProvider.get(), singletonCImpl.addressPortProvider.get(), singletonCImpl.orderPortProvider.get(), singletonCImpl.paymentPortProvider.get(), singletonCImpl.userPortProvider.get(), singletonCImpl.settingPortProvider.get(), tariffUIMapper(), new CardUIMapper(), new LocationUIMapper(), new AddressByTextUIMapper(), new AddressByTextEntityMapper(), directionUIMapper(), singletonCImpl.socketPortProvider.get(), singletonCImpl.chatPortProvider.get(), singletonCImpl.orderDBPortProvider.get(), singletonCImpl.rateDBPortProvider.get(), new CabLocationUIMapper(), new OrderDomainMapper(), new OrderEntityMapper(), new OrderUIDomainMapper(), new RateEntityMapper(), new NearestCarMapper(), new MessageUIDomainMapper(), new SafetyUIMapper(), singletonCImpl.settingPlug(), notificationPlug(), singletonCImpl.notificationDBPortProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private NotificationRepository notificationRepository() {
      return new NotificationRepository(notificationPlug(), new NewsMapper(), new NotificationMapper(), singletonCImpl.notificationDBPortProvider.get(), new NotificationEntityMapper());
    }

    private FCM injectFCM2(FCM instance) {
      // Nine fields in total: the repositories, OrderNotificationManager and every mapper are new
      // per injection, while IO is the cached root dispatcher.
      FCM_MembersInjector.injectMainRepository(instance, mainRepository());
      FCM_MembersInjector.injectOrderNotificationManager(instance, new OrderNotificationManager());
      FCM_MembersInjector.injectOrderDomainMapper(instance, new OrderDomainMapper());
      FCM_MembersInjector.injectCabLocationUIMapper(instance, new CabLocationUIMapper());
      FCM_MembersInjector.injectMessageUIDomainMapper(instance, new MessageUIDomainMapper());
      FCM_MembersInjector.injectNearestCarMapper(instance, new NearestCarMapper());
      FCM_MembersInjector.injectIO(instance, singletonCImpl.dispatcherIOProvider.get());
      FCM_MembersInjector.injectNewsMapper(instance, new NewsMapper());
      FCM_MembersInjector.injectNotificationRepository(instance, notificationRepository());
      return instance;
    }

    private OrderStateService injectOrderStateService2(OrderStateService instance) {
      // OrderStateService gets its own MainRepository and its own OrderNotificationManager,
      // separate from the ones given to FCM.
      OrderStateService_MembersInjector.injectMainRepository(instance, mainRepository());
      OrderStateService_MembersInjector.injectOrderNotificationManager(instance, new OrderNotificationManager());
      return instance;
    }
  }

  // Root component: holds the six modules and one provider field per app-wide binding, all wired
  // once in initialize(). Every provider except the plug ones is wrapped in DoubleCheck, so each
  // binding is created on its first get() and reused afterwards; plugs are reached through their
  // cached port fields.
  private static final class SingletonCImpl extends SalamTaxi_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final CommonModule commonModule;

    private final MainModule mainModule;

    private final DataStoreModule dataStoreModule;

    private final NetworkModule networkModule;

    private final DatabaseModule databaseModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below stays null until initialize() runs in the constructor; child
     * components only exist after construction, so they always see them set.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<CoroutineDispatcher> dispatcherMainProvider;

    private Provider<ConnectivityLiveData> provideNetworkObserverProvider;

    private Provider<AppUpdateManager> providesInAppUpdateManagerProvider;

    private Provider<Executor> providesPlayServiceExecutorProvider;

    private Provider<CoroutineDispatcher> dispatcherIOProvider;

    private Provider<DataStoreManager> dataStoreManagerProvider;

    private Provider<UserSettingsDataStoreManager> userSettingsDataStoreManagerProvider;

    private Provider<UserProfileDataStoreManager> userProfileDataStoreManagerProvider;

    /**
     * Plug providers are left uncached; the matching port field wraps the same provider in
     * DoubleCheck, so each plug is built once, when first asked for as a port.
     */
    private Provider<DatastorePlug> datastorePlugProvider;

    private Provider<DatastorePort> provideDataStorePortProvider;

    private Provider<Interceptor> provideTaxiInterceptorProvider;

    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    private Provider<UnauthorizedInterceptor> unAuthInterceptorProvider;

    private Provider<SafeNetworkCallInterceptor> safeCallInterceptorProvider;

    /**
     * Main HTTP client for Retrofit, separate from provideSocketOkhttpProvider below; the two are
     * cached independently.
     */
    private Provider<OkHttpClient> provideOkhttpProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<AuthPlug> authPlugProvider;

    private Provider<AuthPort> authPortProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<UserPlug> userPlugProvider;

    private Provider<UserPort> userPortProvider;

    private Provider<MainDB> mainDBProvider;

    private Provider<DaoOrder> provideDaoOrderProvider;

    private Provider<OrderDBPlug> orderDBPlugProvider;

    private Provider<OrderDBPort> orderDBPortProvider;

    private Provider<DaoAddress> provideDaoAddressProvider;

    private Provider<AddressDBPlug> addressDBPlugProvider;

    private Provider<AddressDBPort> addressDBPortProvider;

    private Provider<DaoRate> provideDaoRateProvider;

    private Provider<RateDBPlug> rateDBPlugProvider;

    private Provider<RateDBPort> rateDBPortProvider;

    private Provider<AddressService> addressServiceProvider;

    private Provider<AddressPlug> addressPlugProvider;

    private Provider<AddressPort> addressPortProvider;

    private Provider<PaymentService> paymentServiceProvider;

    private Provider<PaymentPlug> paymentPlugProvider;

    private Provider<PaymentPort> paymentPortProvider;

    private Provider<SettingServices> settingsServiceProvider;

    private Provider<SettingPlug> settingPlugProvider;

    private Provider<SettingPort> settingPortProvider;

    private Provider<BalanceService> balanceServiceProvider;

    private Provider<BalancePlug> balancePlugProvider;

    private Provider<BalancePort> balancePortProvider;

    private Provider<ChatService> chatServiceProvider;

    private Provider<ChatPlug> chatPlugProvider;

    private Provider<ChatPort> chatPortProvider;

    /**
     * Second OkHttpClient, used only to build the socket.
     */
    private Provider<OkHttpClient> provideSocketOkhttpProvider;

    private Provider<Socket> provideSocketProvider;

    private Provider<SocketPlug> socketPlugProvider;

    private Provider<SocketPort> socketPortProvider;

    private Provider<OrderService> orderServiceProvider;

    private Provider<OrderPlug> orderPlugProvider;

    private Provider<OrderPort> orderPortProvider;

    private Provider<NotificationService> notificationServiceProvider;

    private Provider<DaoNotification> provideDaoNotificationProvider;

    private Provider<NotificationDBPlug> notificationDBPlugProvider;

    private Provider<NotificationDBPort> notificationDBPortProvider;

    /**
     * The default dispatcher is read only by the MainViewModel injector.
     */
    private Provider<CoroutineDispatcher> dispatcherDefaultProvider;

    private Provider<UploadService> uploadServiceProvider;

    private Provider<UploadPlug> uploadPlugProvider;

    private Provider<UploadPort> uploadPortProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        CommonModule commonModuleParam, DataStoreModule dataStoreModuleParam,
        DatabaseModule databaseModuleParam, MainModule mainModuleParam,
        NetworkModule networkModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.commonModule = commonModuleParam;
      this.mainModule = mainModuleParam;
      this.dataStoreModule = dataStoreModuleParam;
      this.networkModule = networkModuleParam;
      this.databaseModule = databaseModuleParam;
      // Modules are assigned before initialize() so the SwitchingProvider branches, which read
      // them through singletonCImpl, find them set; initialize() only creates providers and calls
      // no get().
      initialize(applicationContextModuleParam, commonModuleParam, dataStoreModuleParam, databaseModuleParam, mainModuleParam, networkModuleParam);

    }

    private SafetyDataStoreManager safetyDataStoreManager() {
      // Not cached itself; its only caller is case 6, reached through the cached datastore port,
      // so one manager is made per root component.
      return new SafetyDataStoreManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private SettingPlug settingPlug() {
      // Makes a new SettingPlug on each call around the cached SettingServices; MainRepository and
      // SupportRepository get plugs from here, separate from the cached one behind
      // settingPortProvider.
      return new SettingPlug(settingsServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final CommonModule commonModuleParam, final DataStoreModule dataStoreModuleParam,
        final DatabaseModule databaseModuleParam, final MainModule mainModuleParam,
        final NetworkModule networkModuleParam) {
      // Ids follow dependency order rather than field order: the datastore plug is id 6 though it
      // is wired after ids 7 to 9. Field order only matters in that every field a branch reads
      // must be set before the first get(), which holds because nothing here calls get().
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 0));
      this.dispatcherMainProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 1));
      this.provideNetworkObserverProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityLiveData>(singletonCImpl, 2));
      this.providesInAppUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateManager>(singletonCImpl, 3));
      this.providesPlayServiceExecutorProvider = DoubleCheck.provider(new SwitchingProvider<Executor>(singletonCImpl, 4));
      this.dispatcherIOProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 5));
      this.dataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 7));
      this.userSettingsDataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserSettingsDataStoreManager>(singletonCImpl, 8));
      this.userProfileDataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileDataStoreManager>(singletonCImpl, 9));
      this.datastorePlugProvider = new SwitchingProvider<DatastorePlug>(singletonCImpl, 6);
      // The raw (Provider) cast lets the port field hand out the plug object as a DatastorePort,
      // and DoubleCheck caches it, so the whole graph shares one DatastorePlug.
      this.provideDataStorePortProvider = DoubleCheck.provider((Provider) datastorePlugProvider);
      this.provideTaxiInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 14));
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerInterceptor>(singletonCImpl, 15));
      this.unAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<UnauthorizedInterceptor>(singletonCImpl, 16));
      this.safeCallInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<SafeNetworkCallInterceptor>(singletonCImpl, 17));
      // The client is id 13 while its interceptors are 14 to 17; its branch calls their cached
      // providers when it first runs.
      this.provideOkhttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 13));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 18));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 12));
      this.authServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(singletonCImpl, 11));
      this.authPlugProvider = new SwitchingProvider<AuthPlug>(singletonCImpl, 10);
      // Example chain: authPortProvider.get() runs case 10 (AuthPlug), which needs case 11
      // (AuthService), which needs case 12 (Retrofit), which needs case 13 (OkHttpClient with
      // interceptors 14 to 17) and case 18 (Moshi). Each step is cached, so later services reuse
      // the same Retrofit.
      this.authPortProvider = DoubleCheck.provider((Provider) authPlugProvider);
      this.userServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 20));
      this.userPlugProvider = new SwitchingProvider<UserPlug>(singletonCImpl, 19);
      this.userPortProvider = DoubleCheck.provider((Provider) userPlugProvider);
      // One MainDB per root; the DAOs at ids 22, 25, 27 and 45 all call mainDBProvider.get(), so
      // they come from the same database object.
      this.mainDBProvider = DoubleCheck.provider(new SwitchingProvider<MainDB>(singletonCImpl, 23));
      this.provideDaoOrderProvider = DoubleCheck.provider(new SwitchingProvider<DaoOrder>(singletonCImpl, 22));
      this.orderDBPlugProvider = new SwitchingProvider<OrderDBPlug>(singletonCImpl, 21);
      this.orderDBPortProvider = DoubleCheck.provider((Provider) orderDBPlugProvider);
      this.provideDaoAddressProvider = DoubleCheck.provider(new SwitchingProvider<DaoAddress>(singletonCImpl, 25));
      this.addressDBPlugProvider = new SwitchingProvider<AddressDBPlug>(singletonCImpl, 24);
      this.addressDBPortProvider = DoubleCheck.provider((Provider) addressDBPlugProvider);
      this.provideDaoRateProvider = DoubleCheck.provider(new SwitchingProvider<DaoRate>(singletonCImpl, 27));
      this.rateDBPlugProvider = new SwitchingProvider<RateDBPlug>(singletonCImpl, 26);
      this.rateDBPortProvider = DoubleCheck.provider((Provider) rateDBPlugProvider);
      this.addressServiceProvider = DoubleCheck.provider(new SwitchingProvider<AddressService>(singletonCImpl, 29));
      this.addressPlugProvider = new SwitchingProvider<AddressPlug>(singletonCImpl, 28);
      this.addressPortProvider = DoubleCheck.provider((Provider) addressPlugProvider);
      this.paymentServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentService>(singletonCImpl, 31));
      this.paymentPlugProvider = new SwitchingProvider<PaymentPlug>(singletonCImpl, 30);
      this.paymentPortProvider = DoubleCheck.provider((Provider) paymentPlugProvider);
      this.settingsServiceProvider = DoubleCheck.provider(new SwitchingProvider<SettingServices>(singletonCImpl, 33));
      this.settingPlugProvider = new SwitchingProvider<SettingPlug>(singletonCImpl, 32);
      this.settingPortProvider = DoubleCheck.provider((Provider) settingPlugProvider);
      this.balanceServiceProvider = DoubleCheck.provider(new SwitchingProvider<BalanceService>(singletonCImpl, 35));
      this.balancePlugProvider = new SwitchingProvider<BalancePlug>(singletonCImpl, 34);
      this.balancePortProvider = DoubleCheck.provider((Provider) balancePlugProvider);
      this.chatServiceProvider = DoubleCheck.provider(new SwitchingProvider<ChatService>(singletonCImpl, 37));
      this.chatPlugProvider = new SwitchingProvider<ChatPlug>(singletonCImpl, 36);
      this.chatPortProvider = DoubleCheck.provider((Provider) chatPlugProvider);
      this.provideSocketOkhttpProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 40));
      // Socket chain: port, then plug 38, then Socket 39, then the socket client 40, which reuses
      // the cached taxi and unauthorized interceptors but not the Chucker or safe-call ones.
      this.provideSocketProvider = DoubleCheck.provider(new SwitchingProvider<Socket>(singletonCImpl, 39));
      this.socketPlugProvider = new SwitchingProvider<SocketPlug>(singletonCImpl, 38);
      this.socketPortProvider = DoubleCheck.provider((Provider) socketPlugProvider);
      this.orderServiceProvider = DoubleCheck.provider(new SwitchingProvider<OrderService>(singletonCImpl, 42));
      this.orderPlugProvider = new SwitchingProvider<OrderPlug>(singletonCImpl, 41);
      this.orderPortProvider = DoubleCheck.provider((Provider) orderPlugProvider);
      // NotificationService is cached but has no plug or port field here; NotificationPlug objects
      // come from the child components' notificationPlug() helpers.
      this.notificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationService>(singletonCImpl, 43));
      this.provideDaoNotificationProvider = DoubleCheck.provider(new SwitchingProvider<DaoNotification>(singletonCImpl, 45));
      this.notificationDBPlugProvider = new SwitchingProvider<NotificationDBPlug>(singletonCImpl, 44);
      this.notificationDBPortProvider = DoubleCheck.provider((Provider) notificationDBPlugProvider);
      this.dispatcherDefaultProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 46));
      // Upload service and port are read only by ProfileRepository.
      this.uploadServiceProvider = DoubleCheck.provider(new SwitchingProvider<UploadService>(singletonCImpl, 48));
      this.uploadPlugProvider = new SwitchingProvider<UploadPlug>(singletonCImpl, 47);
      this.uploadPortProvider = DoubleCheck.provider((Provider) uploadPlugProvider);
    }

    @Override
    public void injectSalamTaxi(SalamTaxi salamTaxi) {
      injectSalamTaxi2(salamTaxi);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Collections.emptySet() returns an immutable empty set; no binding in this graph
      // contributes a value to it.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder, and each build() on it a new retained component with its
      // own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services attach directly to the root, skipping retained and activity levels.
      return new ServiceCBuilder(singletonCImpl);
    }

    private SalamTaxi injectSalamTaxi2(SalamTaxi instance) {
      // The application object receives only SharedPreferences; whichever of this call or the
      // SettingsScreen injection runs first creates the cached instance both share.
      BaseApplication_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Central factory for every root binding: get() switches on id and builds the object, pulling
     * dependencies through the root's cached providers so each dependency is made at most once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Branches never cache anything themselves; caching comes from the DoubleCheck wrapper, so
        // calling an unwrapped plug provider directly would build a new object.
        switch (id) {
          case 0: // android.content.SharedPreferences
          // Shared preferences and the network observer come from static factories of the domain
          // CommonModule with the application Context, so no instance of that module is needed.
          return (T) CommonModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // kotlinx.coroutines.CoroutineDispatcher (main)
          // Dispatcher branches 1, 5 and 46 call the core CommonModule instance that the Builder
          // received or defaulted.
          return (T) CommonModule_DispatcherMainFactory.dispatcherMain(singletonCImpl.commonModule);

          case 2: // uz.unical.umid.domain.data.networkState.ConnectivityLiveData
          return (T) CommonModule_ProvideNetworkObserverFactory.provideNetworkObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.google.android.play.core.appupdate.AppUpdateManager
          // The update manager is the only branch that uses both mainModule and the application
          // Context.
          return (T) MainModule_ProvidesInAppUpdateManagerFactory.providesInAppUpdateManager(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // java.util.concurrent.Executor
          return (T) MainModule_ProvidesPlayServiceExecutorFactory.providesPlayServiceExecutor(singletonCImpl.mainModule);

          case 5: // kotlinx.coroutines.CoroutineDispatcher (IO)
          return (T) CommonModule_DispatcherIOFactory.dispatcherIO(singletonCImpl.commonModule);

          case 6: // uz.unical.umid.datastore.local_data_source.plugs.DatastorePlug
          // Three cached managers plus a fresh SafetyDataStoreManager; the first run of this
          // branch also creates ids 7, 8 and 9 if they are not built yet.
          return (T) new DatastorePlug(singletonCImpl.dataStoreManagerProvider.get(), singletonCImpl.userSettingsDataStoreManagerProvider.get(), singletonCImpl.userProfileDataStoreManagerProvider.get(), singletonCImpl.safetyDataStoreManager());

          case 7: // uz.unical.umid.datastore.data.DataStoreManager
          // Datastore managers take the Application object from the context module rather than the
          // plain Context.
          return (T) DataStoreModule_DataStoreManagerFactory.dataStoreManager(singletonCImpl.dataStoreModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 8: // uz.unical.umid.datastore.data.UserSettingsDataStoreManager
          return (T) DataStoreModule_UserSettingsDataStoreManagerFactory.userSettingsDataStoreManager(singletonCImpl.dataStoreModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9: // uz.unical.umid.datastore.data.UserProfileDataStoreManager
          return (T) DataStoreModule_UserProfileDataStoreManagerFactory.userProfileDataStoreManager(singletonCImpl.dataStoreModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 10: // uz.unical.umid.network.network_data_source.plugs.AuthPlug
          return (T) new AuthPlug(singletonCImpl.authServiceProvider.get());

          case 11: // uz.unical.umid.network.services.entrance.AuthService
          return (T) NetworkModule_AuthServiceFactory.authService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 12: // retrofit2.Retrofit
          // Retrofit needs the main client (13) and Moshi (18); building it the first time also
          // builds all four interceptors.
          return (T) NetworkModule_RetrofitFactory.retrofit(singletonCImpl.networkModule, singletonCImpl.provideOkhttpProvider.get(), singletonCImpl.moshiProvider.get());

          case 13: // okhttp3.OkHttpClient
          // Interceptors are passed in the order of provideOkhttp's parameters, each from its own
          // cached provider.
          return (T) NetworkModule_ProvideOkhttpFactory.provideOkhttp(singletonCImpl.networkModule, singletonCImpl.provideTaxiInterceptorProvider.get(), singletonCImpl.provideChuckerInterceptorProvider.get(), singletonCImpl.unAuthInterceptorProvider.get(), singletonCImpl.safeCallInterceptorProvider.get());

          case 14: // okhttp3.Interceptor
          return (T) NetworkModule_ProvideTaxiInterceptorFactory.provideTaxiInterceptor(singletonCImpl.networkModule);

          case 15: // com.chuckerteam.chucker.api.ChuckerInterceptor
          // The Chucker interceptor needs the application Context, unlike the other three
          // interceptors.
          return (T) NetworkModule_ProvideChuckerInterceptorFactory.provideChuckerInterceptor(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // uz.unical.umid.network.utils.UnauthorizedInterceptor
          return (T) NetworkModule_UnAuthInterceptorFactory.unAuthInterceptor(singletonCImpl.networkModule);

          case 17: // uz.unical.umid.network.utils.SafeNetworkCallInterceptor
          return (T) NetworkModule_SafeCallInterceptorFactory.safeCallInterceptor(singletonCImpl.networkModule);

          case 18: // com.squareup.moshi.Moshi
          return (T) NetworkModule_MoshiFactory.moshi(singletonCImpl.networkModule);

          case 19: // uz.unical.umid.network.network_data_source.plugs.UserPlug
          return (T) new UserPlug(singletonCImpl.userServiceProvider.get());

          case 20: // uz.unical.umid.network.services.entrance.UserService
          return (T) NetworkModule_UserServiceFactory.userService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 21: // uz.unical.umid.database.local_data_sources.plugs.OrderDBPlug
          return (T) new OrderDBPlug(singletonCImpl.provideDaoOrderProvider.get());

          case 22: // uz.unical.umid.database.db.dao.DaoOrder
          return (T) DatabaseModule_ProvideDaoOrderFactory.provideDaoOrder(singletonCImpl.databaseModule, singletonCImpl.mainDBProvider.get());

          case 23: // uz.unical.umid.database.db.MainDB
          // MainDB is opened with the application Context; the first DAO request triggers this
          // branch.
          return (T) DatabaseModule_MainDBFactory.mainDB(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // uz.unical.umid.database.local_data_sources.plugs.AddressDBPlug
          return (T) new AddressDBPlug(singletonCImpl.provideDaoAddressProvider.get());

          case 25: // uz.unical.umid.database.db.dao.DaoAddress
          return (T) DatabaseModule_ProvideDaoAddressFactory.provideDaoAddress(singletonCImpl.databaseModule, singletonCImpl.mainDBProvider.get());

          case 26: // uz.unical.umid.database.local_data_sources.plugs.RateDBPlug
          return (T) new RateDBPlug(singletonCImpl.provideDaoRateProvider.get());

          case 27: // uz.unical.umid.database.db.dao.DaoRate
          return (T) DatabaseModule_ProvideDaoRateFactory.provideDaoRate(singletonCImpl.databaseModule, singletonCImpl.mainDBProvider.get());

          case 28: // uz.unical.umid.network.network_data_source.plugs.AddressPlug
          return (T) new AddressPlug(singletonCImpl.addressServiceProvider.get());

          case 29: // uz.unical.umid.network.services.extra.AddressService
          return (T) NetworkModule_AddressServiceFactory.addressService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 30: // uz.unical.umid.network.network_data_source.plugs.PaymentPlug
          return (T) new PaymentPlug(singletonCImpl.paymentServiceProvider.get());

          case 31: // uz.unical.umid.network.services.extra.PaymentService
          return (T) NetworkModule_PaymentServiceFactory.paymentService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 32: // uz.unical.umid.network.network_data_source.plugs.SettingPlug
          // This branch builds the cached SettingPlug behind settingPortProvider; settingPlug()
          // above builds others around the same SettingServices.
          return (T) new SettingPlug(singletonCImpl.settingsServiceProvider.get());

          case 33: // uz.unical.umid.network.services.extra.SettingServices
          return (T) NetworkModule_SettingsServiceFactory.settingsService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 34: // uz.unical.umid.network.network_data_source.plugs.BalancePlug
          return (T) new BalancePlug(singletonCImpl.balanceServiceProvider.get());

          case 35: // uz.unical.umid.network.services.extra.BalanceService
          return (T) NetworkModule_BalanceServiceFactory.balanceService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 36: // uz.unical.umid.network.network_data_source.plugs.ChatPlug
          return (T) new ChatPlug(singletonCImpl.chatServiceProvider.get());

          case 37: // uz.unical.umid.network.services.main.ChatService
          return (T) NetworkModule_ChatServiceFactory.chatService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 38: // uz.unical.umid.network.network_data_source.plugs.SocketPlug
          return (T) new SocketPlug(singletonCImpl.provideSocketProvider.get());

          case 39: // io.socket.client.Socket
          // The socket is built once from the dedicated socket client and then wrapped by
          // SocketPlug in case 38.
          return (T) NetworkModule_ProvideSocketFactory.provideSocket(singletonCImpl.networkModule, singletonCImpl.provideSocketOkhttpProvider.get());

          case 40: // okhttp3.OkHttpClient (socket)
          // The socket client takes only two interceptors, both the same cached objects given to
          // the main client.
          return (T) NetworkModule_ProvideSocketOkhttpFactory.provideSocketOkhttp(singletonCImpl.networkModule, singletonCImpl.provideTaxiInterceptorProvider.get(), singletonCImpl.unAuthInterceptorProvider.get());

          case 41: // uz.unical.umid.network.network_data_source.plugs.OrderPlug
          return (T) new OrderPlug(singletonCImpl.orderServiceProvider.get());

          case 42: // uz.unical.umid.network.services.main.OrderService
          return (T) NetworkModule_OrderServiceFactory.orderService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 43: // uz.unical.umid.network.services.main.NotificationService
          // Notification service has no plug branch in this switch; plugs for it are made in the
          // child components.
          return (T) NetworkModule_NotificationServiceFactory.notificationService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          case 44: // uz.unical.umid.database.local_data_sources.plugs.NotificationDBPlug
          return (T) new NotificationDBPlug(singletonCImpl.provideDaoNotificationProvider.get());

          case 45: // uz.unical.umid.database.db.dao.DaoNotification
          return (T) DatabaseModule_ProvideDaoNotificationFactory.provideDaoNotification(singletonCImpl.databaseModule, singletonCImpl.mainDBProvider.get());

          case 46: // kotlinx.coroutines.CoroutineDispatcher (default)
          // Default dispatcher, read only by MainViewModel.
          return (T) CommonModule_DispatcherDefaultFactory.dispatcherDefault(singletonCImpl.commonModule);

          case 47: // uz.unical.umid.network.network_data_source.plugs.UploadPlug
          return (T) new UploadPlug(singletonCImpl.uploadServiceProvider.get());

          case 48: // uz.unical.umid.network.services.extra.UploadService
          return (T) NetworkModule_UploadServiceFactory.uploadService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

          // Ids 0 to 48 are all covered; any other id fails with an AssertionError carrying that
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
