/*
 * Empty holder for the Safety proto file; registerAllExtensions leaves the registry unchanged.
 */
package uz.unical.umid.datastore;

public final class SafetyOuterClass {
  private SafetyOuterClass() {}
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
