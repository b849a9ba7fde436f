/*
 * Builds ProfileRepository objects from a DatastorePort, a UserPort, an UploadPort and an Android
 * Context, each read from a provider kept since construction. get resolves all four in parameter
 * order on every call and passes them to newInstance, which constructs the repository. create
 * simply calls the public constructor with the same providers.
 */
package uz.unical.umid.extra.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.datastore.local_data_source.ports.DatastorePort;
import uz.unical.umid.network.network_data_source.ports.UploadPort;
import uz.unical.umid.network.network_data_source.ports.UserPort;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<DatastorePort> datastorePortProvider;

  private final Provider<UserPort> userPortProvider;

  private final Provider<UploadPort> uploadPortProvider;

  // The Context comes through a provider like the ports, so the Context the repository receives
  // depends on how it is bound elsewhere.
  private final Provider<Context> contextProvider;

  public ProfileRepository_Factory(Provider<DatastorePort> datastorePortProvider,
      Provider<UserPort> userPortProvider, Provider<UploadPort> uploadPortProvider,
      Provider<Context> contextProvider) {
    this.datastorePortProvider = datastorePortProvider;
    this.userPortProvider = userPortProvider;
    this.uploadPortProvider = uploadPortProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileRepository get() {
    // No resolved value is checked for null; whatever a provider returns goes straight into the
    // constructor.
    return newInstance(datastorePortProvider.get(), userPortProvider.get(), uploadPortProvider.get(), contextProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<DatastorePort> datastorePortProvider,
      Provider<UserPort> userPortProvider, Provider<UploadPort> uploadPortProvider,
      Provider<Context> contextProvider) {
    return new ProfileRepository_Factory(datastorePortProvider, userPortProvider, uploadPortProvider, contextProvider);
  }

  public static ProfileRepository newInstance(DatastorePort datastorePort, UserPort userPort,
      UploadPort uploadPort, Context context) {
    return new ProfileRepository(datastorePort, userPort, uploadPort, context);
  }
}
