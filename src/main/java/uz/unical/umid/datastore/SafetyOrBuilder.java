package uz.unical.umid.datastore;

/**
 * Read-only view shared by the message and its builder, so callers can read fields from either.
 * Unset fields read as empty strings, and the byte forms are UTF-8.
 */
public interface SafetyOrBuilder extends
        // @@protoc_insertion_point(interface_extends:uz.unical.umid.datastore.Safety)
        com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string city = 1;</code>
   *
   */
  String getCity();
  /**
   * <code>string city = 1;</code>
   *
   */
  com.google.protobuf.ByteString
  getCityBytes();

  /**
   * <code>string policeNumber = 2;</code>
   *
   */
  String getPoliceNumber();
  /**
   * <code>string policeNumber = 2;</code>
   *
   */
  com.google.protobuf.ByteString
  getPoliceNumberBytes();

  /**
   * <code>string ambulanceNumber = 3;</code>
   *
   */
  String getAmbulanceNumber();
  /**
   * <code>string ambulanceNumber = 3;</code>
   *
   */
  com.google.protobuf.ByteString
  getAmbulanceNumberBytes();

  /**
   * <code>string serviceNumber = 4;</code>
   *
   */
  String getServiceNumber();
  /**
   * <code>string serviceNumber = 4;</code>
   *
   */
  com.google.protobuf.ByteString
  getServiceNumberBytes();
}
