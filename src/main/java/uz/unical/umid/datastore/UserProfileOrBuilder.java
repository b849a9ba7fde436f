package uz.unical.umid.datastore;

/**
 * Implemented by both UserProfile and its Builder, so read-only code can accept either. Unset
 * fields read as empty strings, never null, and each Bytes getter returns the UTF-8 encoding of
 * the matching string.
 */
public interface UserProfileOrBuilder extends
    // @@protoc_insertion_point(interface_extends:uz.unical.umid.datastore.UserProfile)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string phoneNumber = 1;</code>
   * @return The phoneNumber.
   */
  java.lang.String getPhoneNumber();
  /**
   * <code>string phoneNumber = 1;</code>
   * @return The bytes for phoneNumber.
   */
  com.google.protobuf.ByteString
      getPhoneNumberBytes();

  /**
   * <code>string firstname = 2;</code>
   * @return The firstname.
   */
  java.lang.String getFirstname();
  /**
   * <code>string firstname = 2;</code>
   * @return The bytes for firstname.
   */
  com.google.protobuf.ByteString
      getFirstnameBytes();

  /**
   * <code>string lastname = 3;</code>
   * @return The lastname.
   */
  java.lang.String getLastname();
  /**
   * <code>string lastname = 3;</code>
   * @return The bytes for lastname.
   */
  com.google.protobuf.ByteString
      getLastnameBytes();

  /**
   * <code>string avatar = 4;</code>
   * @return The avatar.
   */
  java.lang.String getAvatar();
  /**
   * <code>string avatar = 4;</code>
   * @return The bytes for avatar.
   */
  com.google.protobuf.ByteString
      getAvatarBytes();
}
