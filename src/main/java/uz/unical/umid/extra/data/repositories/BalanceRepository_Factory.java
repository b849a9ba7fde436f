/*
 * Wires a BalanceRepository from a BalancePort and a UserPort, both read from providers given at
 * construction. get reads both providers again on every call and hands the results to newInstance,
 * which calls the two-argument constructor.
 */
package uz.unical.umid.extra.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.unical.umid.network.network_data_source.ports.BalancePort;
import uz.unical.umid.network.network_data_source.ports.UserPort;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BalanceRepository_Factory implements Factory<BalanceRepository> {
  private final Provider<BalancePort> balancePortProvider;

  private final Provider<UserPort> userPortProvider;

  public BalanceRepository_Factory(Provider<BalancePort> balancePortProvider,
      Provider<UserPort> userPortProvider) {
    this.balancePortProvider = balancePortProvider;
    this.userPortProvider = userPortProvider;
  }

  @Override
  public BalanceRepository get() {
    // The balance provider is asked before the user provider, in the constructor's parameter
    // order; the two types differ, so swapping the arguments would not compile.
    return newInstance(balancePortProvider.get(), userPortProvider.get());
  }

  public static BalanceRepository_Factory create(Provider<BalancePort> balancePortProvider,
      Provider<UserPort> userPortProvider) {
    return new BalanceRepository_Factory(balancePortProvider, userPortProvider);
  }

  public static BalanceRepository newInstance(BalancePort balancePort, UserPort userPort) {
    return new BalanceRepository(balancePort, userPort);
  }
}
