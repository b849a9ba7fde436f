package uz.unical.umid.datastore;

public final class UserSettings extends
    com.google.protobuf.GeneratedMessageLite<
        UserSettings, UserSettings.Builder> implements
    UserSettingsOrBuilder {
  private UserSettings() {
    language_ = "";
  }
  public static final int DISPLAYTRAFFICE_FIELD_NUMBER = 1;
  private boolean displayTraffice_;
  /**
   * <code>bool displayTraffice = 1;</code>
   * @return The displayTraffice.
   */
  @Override
  public boolean getDisplayTraffice() {
    return displayTraffice_;
  }
  /**
   * <code>bool displayTraffice = 1;</code>
   * @param value The displayTraffice to set.
   */
  private void setDisplayTraffice(boolean value) {
    
    displayTraffice_ = value;
  }
  /**
   * <code>bool displayTraffice = 1;</code>
   */
  private void clearDisplayTraffice() {

    displayTraffice_ = false;
  }

  public static final int LANGUAGE_FIELD_NUMBER = 2;
  private String language_;
  /**
   * <code>string language = 2;</code>
   * @return The language.
   */
  @Override
  public String getLanguage() {
    return language_;
  }
  /**
   * <code>string language = 2;</code>
   * @return The bytes for language.
   */
  @Override
  public com.google.protobuf.ByteString
      getLanguageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(language_);
  }
  /**
   * <code>string language = 2;</code>
   * @param value The language to set.
   */
  private void setLanguage(
      String value) {
    value.getClass();
  
    language_ = value;
  }
  /**
   * <code>string language = 2;</code>
   */
  private void clearLanguage() {

    language_ = getDefaultInstance().getLanguage();
  }
  /**
   * <code>string language = 2;</code>
   * @param value The bytes for language to set.
   */
  private void setLanguageBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    language_ = value.toStringUtf8();

  }

  public static final int DONTCALLME_FIELD_NUMBER = 3;
  private boolean dontCallMe_;
  /**
   * <code>bool dontCallMe = 3;</code>
   * @return The dontCallMe.
   */
  @Override
  public boolean getDontCallMe() {
    return dontCallMe_;
  }
  /**
   * <code>bool dontCallMe = 3;</code>
   * @param value The dontCallMe to set.
   */
  private void setDontCallMe(boolean value) {
    
    dontCallMe_ = value;
  }
  /**
   * <code>bool dontCallMe = 3;</code>
   */
  private void clearDontCallMe() {

    dontCallMe_ = false;
  }

  public static final int PRICEDROPS_FIELD_NUMBER = 4;
  private boolean priceDrops_;
  /**
   * <code>bool priceDrops = 4;</code>
   * @return The priceDrops.
   */
  @Override
  public boolean getPriceDrops() {
    return priceDrops_;
  }
  /**
   * <code>bool priceDrops = 4;</code>
   * @param value The priceDrops to set.
   */
  private void setPriceDrops(boolean value) {
    
    priceDrops_ = value;
  }
  /**
   * <code>bool priceDrops = 4;</code>
   */
  private void clearPriceDrops() {

    priceDrops_ = false;
  }

  public static final int STOCK_FIELD_NUMBER = 5;
  private boolean stock_;
  /**
   * <code>bool stock = 5;</code>
   * @return The stock.
   */
  @Override
  public boolean getStock() {
    return stock_;
  }
  /**
   * <code>bool stock = 5;</code>
   * @param value The stock to set.
   */
  private void setStock(boolean value) {
    
    stock_ = value;
  }
  /**
   * <code>bool stock = 5;</code>
   */
  private void clearStock() {

    stock_ = false;
  }

  public static final int NEWFEATURES_FIELD_NUMBER = 6;
  private boolean newFeatures_;
  /**
   * <code>bool newFeatures = 6;</code>
   * @return The newFeatures.
   */
  @Override
  public boolean getNewFeatures() {
    return newFeatures_;
  }
  /**
   * <code>bool newFeatures = 6;</code>
   * @param value The newFeatures to set.
   */
  private void setNewFeatures(boolean value) {
    
    newFeatures_ = value;
  }
  /**
   * <code>bool newFeatures = 6;</code>
   */
  private void clearNewFeatures() {

    newFeatures_ = false;
  }

  public static final int RECOMMENDEDRIDES_FIELD_NUMBER = 7;
  private boolean recommendedRides_;
  /**
   * <code>bool recommendedRides = 7;</code>
   * @return The recommendedRides.
   */
  @Override
  public boolean getRecommendedRides() {
    return recommendedRides_;
  }
  /**
   * <code>bool recommendedRides = 7;</code>
   * @param value The recommendedRides to set.
   */
  private void setRecommendedRides(boolean value) {
    
    recommendedRides_ = value;
  }
  /**
   * <code>bool recommendedRides = 7;</code>
   */
  private void clearRecommendedRides() {

    recommendedRides_ = false;
  }

  public static final int PARTNERPROGRAMS_FIELD_NUMBER = 8;
  private boolean partnerPrograms_;
  /**
   * <code>bool partnerPrograms = 8;</code>
   * @return The partnerPrograms.
   */
  @Override
  public boolean getPartnerPrograms() {
    return partnerPrograms_;
  }
  /**
   * <code>bool partnerPrograms = 8;</code>
   * @param value The partnerPrograms to set.
   */
  private void setPartnerPrograms(boolean value) {
    
    partnerPrograms_ = value;
  }
  /**
   * <code>bool partnerPrograms = 8;</code>
   */
  private void clearPartnerPrograms() {

    partnerPrograms_ = false;
  }

  public static final int SHOWTODRIVER_FIELD_NUMBER = 9;
  private boolean showToDriver_;
  /**
   * <code>bool showToDriver = 9;</code>
   * @return The showToDriver.
   */
  @Override
  public boolean getShowToDriver() {
    return showToDriver_;
  }
  /**
   * <code>bool showToDriver = 9;</code>
   * @param value The showToDriver to set.
   */
  private void setShowToDriver(boolean value) {
    
    showToDriver_ = value;
  }
  /**
   * <code>bool showToDriver = 9;</code>
   */
  private void clearShowToDriver() {

    showToDriver_ = false;
  }

  public static final int ONMAP_FIELD_NUMBER = 10;
  private boolean onMap_;
  /**
   * <code>bool onMap = 10;</code>
   * @return The onMap.
   */
  @Override
  public boolean getOnMap() {
    return onMap_;
  }
  /**
   * <code>bool onMap = 10;</code>
   * @param value The onMap to set.
   */
  private void setOnMap(boolean value) {
    
    onMap_ = value;
  }
  /**
   * <code>bool onMap = 10;</code>
   */
  private void clearOnMap() {

    onMap_ = false;
  }

  public static final int RECEIVEMESSAGE_FIELD_NUMBER = 11;
  private boolean receiveMessage_;
  /**
   * <code>bool receiveMessage = 11;</code>
   * @return The receiveMessage.
   */
  @Override
  public boolean getReceiveMessage() {
    return receiveMessage_;
  }
  /**
   * <code>bool receiveMessage = 11;</code>
   * @param value The receiveMessage to set.
   */
  private void setReceiveMessage(boolean value) {
    
    receiveMessage_ = value;
  }
  /**
   * <code>bool receiveMessage = 11;</code>
   */
  private void clearReceiveMessage() {

    receiveMessage_ = false;
  }


  public static UserSettings parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserSettings parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserSettings parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserSettings parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserSettings parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserSettings parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserSettings parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UserSettings parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserSettings parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserSettings parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserSettings parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UserSettings parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserSettings prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code UserSettings}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UserSettings, Builder> implements
      UserSettingsOrBuilder {
    // Construct using UserSettings.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool displayTraffice = 1;</code>
     * @return The displayTraffice.
     */
    @Override
    public boolean getDisplayTraffice() {
      return instance.getDisplayTraffice();
    }
    /**
     * <code>bool displayTraffice = 1;</code>
     * @param value The displayTraffice to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayTraffice(boolean value) {
      copyOnWrite();
      instance.setDisplayTraffice(value);
      return this;
    }
    /**
     * <code>bool displayTraffice = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisplayTraffice() {
      copyOnWrite();
      instance.clearDisplayTraffice();
      return this;
    }

    /**
     * <code>string language = 2;</code>
     * @return The language.
     */
    @Override
    public String getLanguage() {
      return instance.getLanguage();
    }
    /**
     * <code>string language = 2;</code>
     * @return The bytes for language.
     */
    @Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return instance.getLanguageBytes();
    }
    /**
     * <code>string language = 2;</code>
     * @param value The language to set.
     * @return This builder for chaining.
     */
    public Builder setLanguage(
        String value) {
      copyOnWrite();
      instance.setLanguage(value);
      return this;
    }
    /**
     * <code>string language = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLanguage() {
      copyOnWrite();
      instance.clearLanguage();
      return this;
    }
    /**
     * <code>string language = 2;</code>
     * @param value The bytes for language to set.
     * @return This builder for chaining.
     */
    public Builder setLanguageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLanguageBytes(value);
      return this;
    }

    /**
     * <code>bool dontCallMe = 3;</code>
     * @return The dontCallMe.
     */
    @Override
    public boolean getDontCallMe() {
      return instance.getDontCallMe();
    }
    /**
     * <code>bool dontCallMe = 3;</code>
     * @param value The dontCallMe to set.
     * @return This builder for chaining.
     */
    public Builder setDontCallMe(boolean value) {
      copyOnWrite();
      instance.setDontCallMe(value);
      return this;
    }
    /**
     * <code>bool dontCallMe = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDontCallMe() {
      copyOnWrite();
      instance.clearDontCallMe();
      return this;
    }

    /**
     * <code>bool priceDrops = 4;</code>
     * @return The priceDrops.
     */
    @Override
    public boolean getPriceDrops() {
      return instance.getPriceDrops();
    }
    /**
     * <code>bool priceDrops = 4;</code>
     * @param value The priceDrops to set.
     * @return This builder for chaining.
     */
    public Builder setPriceDrops(boolean value) {
      copyOnWrite();
      instance.setPriceDrops(value);
      return this;
    }
    /**
     * <code>bool priceDrops = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearPriceDrops() {
      copyOnWrite();
      instance.clearPriceDrops();
      return this;
    }

    /**
     * <code>bool stock = 5;</code>
     * @return The stock.
     */
    @Override
    public boolean getStock() {
      return instance.getStock();
    }
    /**
     * <code>bool stock = 5;</code>
     * @param value The stock to set.
     * @return This builder for chaining.
     */
    public Builder setStock(boolean value) {
      copyOnWrite();
      instance.setStock(value);
      return this;
    }
    /**
     * <code>bool stock = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearStock() {
      copyOnWrite();
      instance.clearStock();
      return this;
    }

    /**
     * <code>bool newFeatures = 6;</code>
     * @return The newFeatures.
     */
    @Override
    public boolean getNewFeatures() {
      return instance.getNewFeatures();
    }
    /**
     * <code>bool newFeatures = 6;</code>
     * @param value The newFeatures to set.
     * @return This builder for chaining.
     */
    public Builder setNewFeatures(boolean value) {
      copyOnWrite();
      instance.setNewFeatures(value);
      return this;
    }
    /**
     * <code>bool newFeatures = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearNewFeatures() {
      copyOnWrite();
      instance.clearNewFeatures();
      return this;
    }

    /**
     * <code>bool recommendedRides = 7;</code>
     * @return The recommendedRides.
     */
    @Override
    public boolean getRecommendedRides() {
      return instance.getRecommendedRides();
    }
    /**
     * <code>bool recommendedRides = 7;</code>
     * @param value The recommendedRides to set.
     * @return This builder for chaining.
     */
    public Builder setRecommendedRides(boolean value) {
      copyOnWrite();
      instance.setRecommendedRides(value);
      return this;
    }
    /**
     * <code>bool recommendedRides = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearRecommendedRides() {
      copyOnWrite();
      instance.clearRecommendedRides();
      return this;
    }

    /**
     * <code>bool partnerPrograms = 8;</code>
     * @return The partnerPrograms.
     */
    @Override
    public boolean getPartnerPrograms() {
      return instance.getPartnerPrograms();
    }
    /**
     * <code>bool partnerPrograms = 8;</code>
     * @param value The partnerPrograms to set.
     * @return This builder for chaining.
     */
    public Builder setPartnerPrograms(boolean value) {
      copyOnWrite();
      instance.setPartnerPrograms(value);
      return this;
    }
    /**
     * <code>bool partnerPrograms = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearPartnerPrograms() {
      copyOnWrite();
      instance.clearPartnerPrograms();
      return this;
    }

    /**
     * <code>bool showToDriver = 9;</code>
     * @return The showToDriver.
     */
    @Override
    public boolean getShowToDriver() {
      return instance.getShowToDriver();
    }
    /**
     * <code>bool showToDriver = 9;</code>
     * @param value The showToDriver to set.
     * @return This builder for chaining.
     */
    public Builder setShowToDriver(boolean value) {
      copyOnWrite();
      instance.setShowToDriver(value);
      return this;
    }
    /**
     * <code>bool showToDriver = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearShowToDriver() {
      copyOnWrite();
      instance.clearShowToDriver();
      return this;
    }

    /**
     * <code>bool onMap = 10;</code>
     * @return The onMap.
     */
    @Override
    public boolean getOnMap() {
      return instance.getOnMap();
    }
    /**
     * <code>bool onMap = 10;</code>
     * @param value The onMap to set.
     * @return This builder for chaining.
     */
    public Builder setOnMap(boolean value) {
      copyOnWrite();
      instance.setOnMap(value);
      return this;
    }
    /**
     * <code>bool onMap = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearOnMap() {
      copyOnWrite();
      instance.clearOnMap();
      return this;
    }

    /**
     * <code>bool receiveMessage = 11;</code>
     * @return The receiveMessage.
     */
    @Override
    public boolean getReceiveMessage() {
      return instance.getReceiveMessage();
    }
    /**
     * <code>bool receiveMessage = 11;</code>
     * @param value The receiveMessage to set.
     * @return This builder for chaining.
     */
    public Builder setReceiveMessage(boolean value) {
      copyOnWrite();
      instance.setReceiveMessage(value);
      return this;
    }
    /**
     * <code>bool receiveMessage = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearReceiveMessage() {
      copyOnWrite();
      instance.clearReceiveMessage();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserSettings();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "displayTraffice_",
            "language_",
            "dontCallMe_",
            "priceDrops_",
            "stock_",
            "newFeatures_",
            "recommendedRides_",
            "partnerPrograms_",
            "showToDriver_",
            "onMap_",
            "receiveMessage_",
          };
          String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0007\u0002\u0208" +
              "\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007" +
              "\u000b\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<UserSettings> parser = PARSER;
        if (parser == null) {
          synchronized (UserSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UserSettings>(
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


  private static final UserSettings DEFAULT_INSTANCE;
  static {
    UserSettings defaultInstance = new UserSettings();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UserSettings.class, defaultInstance);
  }

  public static UserSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UserSettings> PARSER;

  public static com.google.protobuf.Parser<UserSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
