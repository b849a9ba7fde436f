/*
 * Static holder for the user profile protobuf types; its extension registration adds nothing.
 */
package uz.unical.umid.datastore;

public final class UserProfileOuterClass {
  /**
   * Private so the holder is never instantiated.
   */
  private UserProfileOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
