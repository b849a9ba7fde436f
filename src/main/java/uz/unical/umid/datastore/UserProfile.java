package uz.unical.umid.datastore;

public final class UserProfile extends
        com.google.protobuf.GeneratedMessageLite<
                UserProfile, UserProfile.Builder> implements
        // @@protoc_insertion_point(message_implements:uz.unical.umid.datastore.UserProfile)
        UserProfileOrBuilder {
  private UserProfile() {
    phoneNumber_ = "";
    firstname_ = "";
    lastname_ = "";
    avatar_ = "";
  }
  public static final int PHONENUMBER_FIELD_NUMBER = 1;
  private java.lang.String phoneNumber_;
  /**
   * <code>string phoneNumber = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <code>string phoneNumber = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * <code>string phoneNumber = 1;</code>
   * @param value The phoneNumber to set.
   */
  private void setPhoneNumber(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    phoneNumber_ = value;
  }
  /**
   * <code>string phoneNumber = 1;</code>
   */
  private void clearPhoneNumber() {

    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <code>string phoneNumber = 1;</code>
   * @param value The bytes for phoneNumber to set.
   */
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();

  }

  public static final int FIRSTNAME_FIELD_NUMBER = 2;
  private java.lang.String firstname_;
  /**
   * <code>string firstname = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getFirstname() {
    return firstname_;
  }
  /**
   * <code>string firstname = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFirstnameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firstname_);
  }
  /**
   * <code>string firstname = 2;</code>
   * @param value The firstname to set.
   */
  private void setFirstname(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    firstname_ = value;
  }
  /**
   * <code>string firstname = 2;</code>
   */
  private void clearFirstname() {

    firstname_ = getDefaultInstance().getFirstname();
  }
  /**
   * <code>string firstname = 2;</code>
   * @param value The bytes for firstname to set.
   */
  private void setFirstnameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    firstname_ = value.toStringUtf8();

  }

  public static final int LASTNAME_FIELD_NUMBER = 3;
  private java.lang.String lastname_;
  /**
   * <code>string lastname = 3;</code>
   */
  @java.lang.Override
  public java.lang.String getLastname() {
    return lastname_;
  }
  /**
   * <code>string lastname = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLastnameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastname_);
  }
  /**
   * <code>string lastname = 3;</code>
   * @param value The lastname to set.
   */
  private void setLastname(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    lastname_ = value;
  }
  /**
   * <code>string lastname = 3;</code>
   */
  private void clearLastname() {

    lastname_ = getDefaultInstance().getLastname();
  }
  /**
   * <code>string lastname = 3;</code>
   * @param value The bytes for lastname to set.
   */
  private void setLastnameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    lastname_ = value.toStringUtf8();

  }

  public static final int AVATAR_FIELD_NUMBER = 4;
  private java.lang.String avatar_;
  /**
   * <code>string avatar = 4;</code>
   */
  @java.lang.Override
  public java.lang.String getAvatar() {
    return avatar_;
  }
  /**
   * <code>string avatar = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAvatarBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
  }
  /**
   * <code>string avatar = 4;</code>
   * @param value The avatar to set.
   */
  private void setAvatar(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    avatar_ = value;
  }
  /**
   * <code>string avatar = 4;</code>
   */
  private void clearAvatar() {

    avatar_ = getDefaultInstance().getAvatar();
  }
  /**
   * <code>string avatar = 4;</code>
   * @param value The bytes for avatar to set.
   */
  private void setAvatarBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    avatar_ = value.toStringUtf8();

  }

  public static uz.unical.umid.datastore.UserProfile parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static uz.unical.umid.datastore.UserProfile parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static uz.unical.umid.datastore.UserProfile parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static uz.unical.umid.datastore.UserProfile parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(uz.unical.umid.datastore.UserProfile prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code uz.unical.umid.datastore.UserProfile}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        uz.unical.umid.datastore.UserProfile, Builder> implements
      // @@protoc_insertion_point(builder_implements:uz.unical.umid.datastore.UserProfile)
      uz.unical.umid.datastore.UserProfileOrBuilder {
    // Construct using uz.unical.umid.datastore.UserProfile.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string phoneNumber = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <code>string phoneNumber = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <code>string phoneNumber = 1;</code>
     * @param value The phoneNumber to set.
     */
    public Builder setPhoneNumber(
        java.lang.String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    /**
     * <code>string phoneNumber = 1;</code>
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
     * <code>string phoneNumber = 1;</code>
     * @param value The bytes for phoneNumber to set.
     */
    public Builder setPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <code>string firstname = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getFirstname() {
      return instance.getFirstname();
    }
    /**
     * <code>string firstname = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFirstnameBytes() {
      return instance.getFirstnameBytes();
    }
    /**
     * <code>string firstname = 2;</code>
     * @param value The firstname to set.
     */
    public Builder setFirstname(
        java.lang.String value) {
      copyOnWrite();
      instance.setFirstname(value);
      return this;
    }
    /**
     * <code>string firstname = 2;</code>
     */
    public Builder clearFirstname() {
      copyOnWrite();
      instance.clearFirstname();
      return this;
    }
    /**
     * <code>string firstname = 2;</code>
     * @param value The bytes for firstname to set.
     */
    public Builder setFirstnameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFirstnameBytes(value);
      return this;
    }

    /**
     * <code>string lastname = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getLastname() {
      return instance.getLastname();
    }
    /**
     * <code>string lastname = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLastnameBytes() {
      return instance.getLastnameBytes();
    }
    /**
     * <code>string lastname = 3;</code>
     * @param value The lastname to set.
     */
    public Builder setLastname(
        java.lang.String value) {
      copyOnWrite();
      instance.setLastname(value);
      return this;
    }
    /**
     * <code>string lastname = 3;</code>
     */
    public Builder clearLastname() {
      copyOnWrite();
      instance.clearLastname();
      return this;
    }
    /**
     * <code>string lastname = 3;</code>
     * @param value The bytes for lastname to set.
     */
    public Builder setLastnameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastnameBytes(value);
      return this;
    }

    /**
     * <code>string avatar = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getAvatar() {
      return instance.getAvatar();
    }
    /**
     * <code>string avatar = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvatarBytes() {
      return instance.getAvatarBytes();
    }
    /**
     * <code>string avatar = 4;</code>
     * @param value The avatar to set.
     */
    public Builder setAvatar(
        java.lang.String value) {
      copyOnWrite();
      instance.setAvatar(value);
      return this;
    }
    /**
     * <code>string avatar = 4;</code>
     */
    public Builder clearAvatar() {
      copyOnWrite();
      instance.clearAvatar();
      return this;
    }
    /**
     * <code>string avatar = 4;</code>
     * @param value The bytes for avatar to set.
     */
    public Builder setAvatarBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAvatarBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:uz.unical.umid.datastore.UserProfile)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new uz.unical.umid.datastore.UserProfile();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "phoneNumber_",
            "firstname_",
            "lastname_",
            "avatar_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<uz.unical.umid.datastore.UserProfile> parser = PARSER;
        if (parser == null) {
          synchronized (uz.unical.umid.datastore.UserProfile.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<uz.unical.umid.datastore.UserProfile>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:uz.unical.umid.datastore.UserProfile)
  private static final uz.unical.umid.datastore.UserProfile DEFAULT_INSTANCE;
  static {
    UserProfile defaultInstance = new UserProfile();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      UserProfile.class, defaultInstance);
  }

  public static uz.unical.umid.datastore.UserProfile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UserProfile> PARSER;

  public static com.google.protobuf.Parser<UserProfile> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
