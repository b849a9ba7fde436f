/*
 * Supplies SupportRepository objects from a DatastorePort, a SettingPlug and a
 * SocialResponseMapper, each held as a provider from construction. get resolves all three again on
 * every call and hands them to newInstance, which builds a new repository. Unlike the other
 * repository factories here, its second part is a SettingPlug from the plugs package, not a port.
 */
package uz.unical.umid.extra.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.datastore.local_data_source.ports.DatastorePort;
import uz.unical.umid.domain.data.mappers.SocialResponseMapper;
import uz.unical.umid.network.network_data_source.plugs.SettingPlug;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportRepository_Factory implements Factory<SupportRepository> {
  private final Provider<DatastorePort> datastorePortProvider;

  private final Provider<SettingPlug> settingPlugProvider;

  // Holds the SocialResponseMapper provider. Its field and parameter are named uiSocial rather
  // than after the type, and it is passed third to the constructor.
  private final Provider<SocialResponseMapper> uiSocialProvider;

  public SupportRepository_Factory(Provider<DatastorePort> datastorePortProvider,
      Provider<SettingPlug> settingPlugProvider,
      Provider<SocialResponseMapper> uiSocialProvider) {
    this.datastorePortProvider = datastorePortProvider;
    this.settingPlugProvider = settingPlugProvider;
    this.uiSocialProvider = uiSocialProvider;
  }

  @Override
  public SupportRepository get() {
    return newInstance(datastorePortProvider.get(), settingPlugProvider.get(), uiSocialProvider.get());
  }

  public static SupportRepository_Factory create(Provider<DatastorePort> datastorePortProvider,
      Provider<SettingPlug> settingPlugProvider, Provider<SocialResponseMapper> uiSocialProvider) {
    return new SupportRepository_Factory(datastorePortProvider, settingPlugProvider, uiSocialProvider);
  }

  public static SupportRepository newInstance(DatastorePort datastorePort, SettingPlug settingPlug,
      SocialResponseMapper uiSocial) {
    return new SupportRepository(datastorePort, settingPlug, uiSocial);
  }
}
