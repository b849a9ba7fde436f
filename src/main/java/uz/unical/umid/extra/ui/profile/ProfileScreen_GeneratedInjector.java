/*
 * Declares the one entry point that accepts a ProfileScreen for dependency injection.
 */
package uz.unical.umid.extra.ui.profile;

public interface ProfileScreen_GeneratedInjector {
  void injectProfileScreen(ProfileScreen profileScreen);
}
