/*
 * Supplies, as a Dagger Factory of String, the value returned by
 * NotificationViewModel_HiltModules.KeyModule.provide(), which checkNotNullFromProvides rejects if
 * null.
 */
package uz.unical.umid.main.ui.main.updates.messages.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The class keeps no state, so one instance serves every caller of create(); the JVM builds it
     * on the first access to InstanceHolder.
     */
    private static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
