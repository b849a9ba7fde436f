/*
 * Creates ExtraRepository objects from four parts: a SettingPort, a DatastorePort, a
 * SafetyUIMapper and a PreferenceUIMapper. The constructor only stores the four providers, and
 * nothing is resolved until get asks each provider in turn and feeds the results to newInstance.
 * Code that already holds the four objects can call newInstance directly and bypass the providers.
 */
package uz.unical.umid.extra.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.datastore.local_data_source.ports.DatastorePort;
import uz.unical.umid.domain.data.mappers.PreferenceUIMapper;
import uz.unical.umid.domain.data.mappers.SafetyUIMapper;
import uz.unical.umid.network.network_data_source.ports.SettingPort;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExtraRepository_Factory implements Factory<ExtraRepository> {
  // The factory holds providers rather than values, so each get receives whatever the binding
  // yields at that moment, whether that is a shared object or a new one.
  private final Provider<SettingPort> settingPortProvider;

  private final Provider<DatastorePort> datastorePortProvider;

  private final Provider<SafetyUIMapper> safetyUIMapperProvider;

  private final Provider<PreferenceUIMapper> preferenceUIMapperProvider;

  public ExtraRepository_Factory(Provider<SettingPort> settingPortProvider,
      Provider<DatastorePort> datastorePortProvider, Provider<SafetyUIMapper> safetyUIMapperProvider,
      Provider<PreferenceUIMapper> preferenceUIMapperProvider) {
    this.settingPortProvider = settingPortProvider;
    this.datastorePortProvider = datastorePortProvider;
    this.safetyUIMapperProvider = safetyUIMapperProvider;
    this.preferenceUIMapperProvider = preferenceUIMapperProvider;
  }

  @Override
  public ExtraRepository get() {
    // Arguments are resolved left to right, in the same order as the constructor parameters.
    return newInstance(settingPortProvider.get(), datastorePortProvider.get(), safetyUIMapperProvider.get(), preferenceUIMapperProvider.get());
  }

  public static ExtraRepository_Factory create(Provider<SettingPort> settingPortProvider,
      Provider<DatastorePort> datastorePortProvider,
      Provider<SafetyUIMapper> safetyUIMapperProvider,
      Provider<PreferenceUIMapper> preferenceUIMapperProvider) {
    return new ExtraRepository_Factory(settingPortProvider, datastorePortProvider, safetyUIMapperProvider, preferenceUIMapperProvider);
  }

  public static ExtraRepository newInstance(SettingPort settingPort,
      DatastorePort datastorePort, SafetyUIMapper safetyUIMapper,
      PreferenceUIMapper preferenceUIMapper) {
    return new ExtraRepository(settingPort, datastorePort, safetyUIMapper, preferenceUIMapper);
  }
}
