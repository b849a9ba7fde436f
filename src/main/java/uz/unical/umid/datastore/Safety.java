package uz.unical.umid.datastore;

/**
 * Protobuf type {@code uz.unical.umid.datastore.Safety}
 */
@SuppressWarnings("protobuf")
public final class Safety extends
        com.google.protobuf.GeneratedMessageLite<
                Safety, Safety.Builder> implements
        SafetyOrBuilder {
  private Safety() {
    city_ = "";
    policeNumber_ = "";
    ambulanceNumber_ = "";
    serviceNumber_ = "";
  }
  public static final int CITY_FIELD_NUMBER = 1;
  private String city_;
  /**
   * <code>string city = 1;</code>
   *
   */

  public String getCity() {
    return city_;
  }
  /**
   * <code>string city = 1;</code>
   *
   */
  public com.google.protobuf.ByteString
  getCityBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(city_);
  }
  /**
   * <code>string city = 1;</code>
   *
   * @param value The city to set.
   */
  private void setCity(
          String value) {
    value.getClass();
    city_ = value;
  }
  /**
   * <code>string city = 1;</code>
   */
  private void clearCity() {

    city_ = getDefaultInstance().getCity();
  }
  /**
   * <code>string city = 1;</code>
   * @param value The bytes for city to set.
   */
  private void setCityBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    city_ = value.toStringUtf8();

  }

  public static final int POLICENUMBER_FIELD_NUMBER = 2;
  private String policeNumber_;
  /**
   * <code>string policeNumber = 2;</code>
   *
   */

  public String getPoliceNumber() {
    return policeNumber_;
  }
  /**
   * <code>string policeNumber = 2;</code>
   *
   */
  public com.google.protobuf.ByteString
  getPoliceNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(policeNumber_);
  }
  /**
   * <code>string policeNumber = 2;</code>
   *
   * @param value The policeNumber to set.
   */
  private void setPoliceNumber(
          String value) {
    value.getClass();
    policeNumber_ = value;
  }
  /**
   * <code>string policeNumber = 2;</code>
   */
  private void clearPoliceNumber() {

    policeNumber_ = getDefaultInstance().getPoliceNumber();
  }
  /**
   * <code>string policeNumber = 2;</code>
   * @param value The bytes for policeNumber to set.
   */
  private void setPoliceNumberBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    policeNumber_ = value.toStringUtf8();

  }

  public static final int AMBULANCENUMBER_FIELD_NUMBER = 3;
  private String ambulanceNumber_;
  /**
   * <code>string ambulanceNumber = 3;</code>
   *
   */

  public String getAmbulanceNumber() {
    return ambulanceNumber_;
  }
  /**
   * <code>string ambulanceNumber = 3;</code>
   *
   */
  public com.google.protobuf.ByteString
  getAmbulanceNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(ambulanceNumber_);
  }
  /**
   * <code>string ambulanceNumber = 3;</code>
   *
   * @param value The ambulanceNumber to set.
   */
  private void setAmbulanceNumber(
          String value) {
    value.getClass();
    ambulanceNumber_ = value;
  }
  /**
   * <code>string ambulanceNumber = 3;</code>
   */
  private void clearAmbulanceNumber() {

    ambulanceNumber_ = getDefaultInstance().getAmbulanceNumber();
  }
  /**
   * <code>string ambulanceNumber = 3;</code>
   * @param value The bytes for ambulanceNumber to set.
   */
  private void setAmbulanceNumberBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ambulanceNumber_ = value.toStringUtf8();

  }

  public static final int SERVICENUMBER_FIELD_NUMBER = 4;
  private String serviceNumber_;
  /**
   * <code>string serviceNumber = 4;</code>
   *
   */

  public String getServiceNumber() {
    return serviceNumber_;
  }
  /**
   * <code>string serviceNumber = 4;</code>
   *
   */
  public com.google.protobuf.ByteString
  getServiceNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(serviceNumber_);
  }
  /**
   * <code>string serviceNumber = 4;</code>
   *
   * @param value The serviceNumber to set.
   */
  private void setServiceNumber(
          String value) {
    value.getClass();
    serviceNumber_ = value;
  }
  /**
   * <code>string serviceNumber = 4;</code>
   */
  private void clearServiceNumber() {

    serviceNumber_ = getDefaultInstance().getServiceNumber();
  }
  /**
   * <code>string serviceNumber = 4;</code>
   * @param value The bytes for serviceNumber to set.
   */
  private void setServiceNumberBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    serviceNumber_ = value.toStringUtf8();

  }

  public static Safety parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Safety parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Safety parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Safety parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Safety parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static Safety parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Safety parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static Safety parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Safety parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Safety parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Safety parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static Safety parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Safety prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code uz.unical.umid.datastore.Safety}
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  Safety, Builder> implements
          // @@protoc_insertion_point(builder_implements:uz.unical.umid.datastore.Safety)
          SafetyOrBuilder {
    // Construct using uz.unical.umid.datastore.Safety.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string city = 1;</code>
     *
     */
    @Override

    public String getCity() {
      return instance.getCity();
    }
    /**
     * <code>string city = 1;</code>
     *
     */
    @Override
    public com.google.protobuf.ByteString
    getCityBytes() {
      return instance.getCityBytes();
    }
    /**
     * <code>string city = 1;</code>
     * @param value The city to set.
     * @return This builder for chaining.
     */
    public Builder setCity(
            String value) {
      copyOnWrite();
      instance.setCity(value);
      return this;
    }
    /**
     * <code>string city = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCity() {
      copyOnWrite();
      instance.clearCity();
      return this;
    }
    /**
     * <code>string city = 1;</code>
     * @param value The bytes for city to set.
     * @return This builder for chaining.
     */
    public Builder setCityBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCityBytes(value);
      return this;
    }

    /**
     * <code>string policeNumber = 2;</code>
     *
     */
    @Override

    public String getPoliceNumber() {
      return instance.getPoliceNumber();
    }
    /**
     * <code>string policeNumber = 2;</code>
     *
     */
    @Override
    public com.google.protobuf.ByteString
    getPoliceNumberBytes() {
      return instance.getPoliceNumberBytes();
    }
    /**
     * <code>string policeNumber = 2;</code>
     * @param value The policeNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPoliceNumber(
            String value) {
      copyOnWrite();
      instance.setPoliceNumber(value);
      return this;
    }
    /**
     * <code>string policeNumber = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPoliceNumber() {
      copyOnWrite();
      instance.clearPoliceNumber();
      return this;
    }
    /**
     * <code>string policeNumber = 2;</code>
     * @param value The bytes for policeNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPoliceNumberBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPoliceNumberBytes(value);
      return this;
    }

    /**
     * <code>string ambulanceNumber = 3;</code>
     *
     */
    @Override

    public String getAmbulanceNumber() {
      return instance.getAmbulanceNumber();
    }
    /**
     * <code>string ambulanceNumber = 3;</code>
     *
     */
    @Override
    public com.google.protobuf.ByteString
    getAmbulanceNumberBytes() {
      return instance.getAmbulanceNumberBytes();
    }
    /**
     * <code>string ambulanceNumber = 3;</code>
     * @param value The ambulanceNumber to set.
     * @return This builder for chaining.
     */
    public Builder setAmbulanceNumber(
            String value) {
      copyOnWrite();
      instance.setAmbulanceNumber(value);
      return this;
    }
    /**
     * <code>string ambulanceNumber = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAmbulanceNumber() {
      copyOnWrite();
      instance.clearAmbulanceNumber();
      return this;
    }
    /**
     * <code>string ambulanceNumber = 3;</code>
     * @param value The bytes for ambulanceNumber to set.
     * @return This builder for chaining.
     */
    public Builder setAmbulanceNumberBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAmbulanceNumberBytes(value);
      return this;
    }

    /**
     * <code>string serviceNumber = 4;</code>
     *
     */
    @Override

    public String getServiceNumber() {
      return instance.getServiceNumber();
    }
    /**
     * <code>string serviceNumber = 4;</code>
     *
     */
    @Override
    public com.google.protobuf.ByteString
    getServiceNumberBytes() {
      return instance.getServiceNumberBytes();
    }
    /**
     * <code>string serviceNumber = 4;</code>
     * @param value The serviceNumber to set.
     * @return This builder for chaining.
     */
    public Builder setServiceNumber(
            String value) {
      copyOnWrite();
      instance.setServiceNumber(value);
      return this;
    }
    /**
     * <code>string serviceNumber = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearServiceNumber() {
      copyOnWrite();
      instance.clearServiceNumber();
      return this;
    }
    /**
     * <code>string serviceNumber = 4;</code>
     * @param value The bytes for serviceNumber to set.
     * @return This builder for chaining.
     */
    public Builder setServiceNumberBytes(
            com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setServiceNumberBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:uz.unical.umid.datastore.Safety)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Safety();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "city_",
                "policeNumber_",
                "ambulanceNumber_",
                "serviceNumber_",
        };
        String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                        "\u0003\u0208\u0004\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Safety> parser = PARSER;
        if (parser == null) {
          synchronized (Safety.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                      parser =
                              new DefaultInstanceBasedParser<Safety>(
                                      DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:uz.unical.umid.datastore.Safety)
  private static final Safety DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new Safety();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            Safety.class, DEFAULT_INSTANCE);
  }

  public static Safety getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Safety> PARSER;

  public static com.google.protobuf.Parser<Safety> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
