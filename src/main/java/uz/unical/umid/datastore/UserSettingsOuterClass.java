/*
 * Offers an extension-registration hook that adds nothing to the given registry; no instances can
 * be created outside the class.
 */
package uz.unical.umid.datastore;

public final class UserSettingsOuterClass {
  private UserSettingsOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
