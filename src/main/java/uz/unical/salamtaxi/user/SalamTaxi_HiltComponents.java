/*
 * Declares the Hilt component tree of the app as abstract classes that the generated Dagger
 * component implements: SingletonC at the root; ActivityRetainedC, ActivityC, FragmentC and the
 * view components below them; and ViewModelC and ServiceC as further branches. The interfaces each
 * class implements decide what it can do: the _GeneratedInjector interfaces name the Android
 * classes it injects, and the builder entry points let each parent create its children. Each child
 * class has a nested Builder that Dagger implements and the Hilt managers use to build that
 * component.
 */
package uz.unical.salamtaxi.user;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import uz.unical.umid.auth.ui.activity.MainActivity_GeneratedInjector;
import uz.unical.umid.auth.ui.activity.ReceiveIntentActivity_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.auth.LoginScreen_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.auth.RegisterScreen_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.auth.TermsOfUseScreen_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.auth.VerifyScreen_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.entrance.EntranceScreen_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.entrance.LanguageScreen_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.entrance.PageScreen_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.entrance.RequestNotificationPermissionScreen_GeneratedInjector;
import uz.unical.umid.auth.ui.screens.entrance.SplashScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.about.AboutScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.balance.BalanceScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.my_addresses.AddAddressScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.my_addresses.AddressesListScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.my_addresses.SelectAddressScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.order_history.OrderHistoryScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.payment_method.AddCardScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.payment_method.CardVerificationScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.payment_method.PaymentTypesScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.profile.ProfileScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.safety.SafetyScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.settings.NotificationsScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.settings.SettingsScreen_GeneratedInjector;
import uz.unical.umid.extra.ui.support.SupportScreen_GeneratedInjector;
import uz.unical.umid.main.service.FCM_GeneratedInjector;
import uz.unical.umid.main.service.OrderStateService_GeneratedInjector;
import uz.unical.umid.main.ui.main.ChatScreen_GeneratedInjector;
import uz.unical.umid.main.ui.main.MainScreen_GeneratedInjector;
import uz.unical.umid.main.ui.main.screens.OrderOptionsScreen_GeneratedInjector;
import uz.unical.umid.main.ui.main.updates.messages.news.NewsScreen_GeneratedInjector;
import uz.unical.umid.main.ui.main.updates.messages.news.detail.NewsDetailScreen_GeneratedInjector;
import uz.unical.umid.main.ui.main.updates.messages.notification.NotificationScreen_GeneratedInjector;

/**
 * The component hierarchy of the application, one abstract class per Hilt component. The Dagger
 * component (DaggerSalamTaxi_HiltComponents_SingletonC) implements each of them.
 */
public final class SalamTaxi_HiltComponents {
  /**
   * Private constructor: the class only groups the nested component types and is never
   * instantiated.
   */
  private SalamTaxi_HiltComponents() {
  }

  /**
   * Root component for the whole process. Hilt_SalamTaxi casts its generated component to
   * SalamTaxi_GeneratedInjector, which this class implements, so dropping that interface makes
   * injection of the application fail with ClassCastException. The builder entry points let the
   * activity-retained and service managers create their child components from it.
   */
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      SalamTaxi_GeneratedInjector {
  }

  /**
   * Child of SingletonC that is kept across activity re-creation; its
   * ActivityComponentBuilderEntryPoint lets each activity build its ActivityC from here, and the
   * lifecycle entry point exposes the retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Dagger implements this builder; the retained component manager obtains it through
     * SingletonC's entry point.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component that injects only MainActivity and ReceiveIntentActivity; another
   * injected activity works only once its injector is implemented here. It also gives the default
   * ViewModel factory and the builders for fragment and view components.
   */
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      ReceiveIntentActivity_GeneratedInjector {
    /**
     * Obtained through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component injecting the 29 screen classes listed below, from the auth, extra and
   * main packages; a new injected screen must be added to this list. It provides the fragment's
   * default ViewModel factory and the builder for views created inside a fragment.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      LoginScreen_GeneratedInjector,
      RegisterScreen_GeneratedInjector,
      TermsOfUseScreen_GeneratedInjector,
      VerifyScreen_GeneratedInjector,
      EntranceScreen_GeneratedInjector,
      LanguageScreen_GeneratedInjector,
      PageScreen_GeneratedInjector,
      RequestNotificationPermissionScreen_GeneratedInjector,
      SplashScreen_GeneratedInjector,
      AboutScreen_GeneratedInjector,
      BalanceScreen_GeneratedInjector,
      AddAddressScreen_GeneratedInjector,
      AddressesListScreen_GeneratedInjector,
      SelectAddressScreen_GeneratedInjector,
      OrderHistoryScreen_GeneratedInjector,
      AddCardScreen_GeneratedInjector,
      CardVerificationScreen_GeneratedInjector,
      PaymentTypesScreen_GeneratedInjector,
      ProfileScreen_GeneratedInjector,
      SafetyScreen_GeneratedInjector,
      NotificationsScreen_GeneratedInjector,
      SettingsScreen_GeneratedInjector,
      SupportScreen_GeneratedInjector,
      ChatScreen_GeneratedInjector,
      MainScreen_GeneratedInjector,
      OrderOptionsScreen_GeneratedInjector,
      NewsScreen_GeneratedInjector,
      NewsDetailScreen_GeneratedInjector,
      NotificationScreen_GeneratedInjector {
    /**
     * Obtained through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity; it implements no view injector, so it injects no
   * views.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Obtained through ActivityC's ViewComponentBuilderEntryPoint.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views inside a fragment; like ViewC it implements no injector.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Obtained through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component; its ViewModelFactoriesEntryPoint supplies the factories
   * HiltViewModelFactory uses to build view models with their dependencies.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Built when a Hilt view model is created, one component per view model.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service component that injects the FCM and OrderStateService classes.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      FCM_GeneratedInjector,
      OrderStateService_GeneratedInjector {
    /**
     * Obtained through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
