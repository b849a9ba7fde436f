/*
 * Supplies the Moshi instance returned by NetworkModule.moshi(), which needs no other dependency.
 * get() calls the module anew each time.
 */
package uz.unical.umid.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_MoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_MoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return moshi(module);
  }

  public static NetworkModule_MoshiFactory create(NetworkModule module) {
    return new NetworkModule_MoshiFactory(module);
  }

  public static Moshi moshi(NetworkModule instance) {
    // A null return fails here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.moshi());
  }
}
