/*
 * Declares the entry point a component uses to inject a MainActivity.
 */
package uz.unical.umid.auth.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
