package uz.unical.salamtaxi.user;

/**
 * Entry point through which the application's injected fields are filled.
 */
public interface SalamTaxi_GeneratedInjector {
  void injectSalamTaxi(SalamTaxi salamTaxi);
}
