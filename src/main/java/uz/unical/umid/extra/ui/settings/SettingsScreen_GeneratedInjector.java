/*
 * Lets a component inject dependencies into an existing SettingsScreen instance.
 */
package uz.unical.umid.extra.ui.settings;

public interface SettingsScreen_GeneratedInjector {
  void injectSettingsScreen(SettingsScreen settingsScreen);
}
