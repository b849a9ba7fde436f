package uz.unical.umid.datastore;

/**
 * Read-only view implemented by both UserSettings and its Builder, so callers can accept either.
 * On a Builder the getters read the instance being edited, so they show changes not yet built.
 * getLanguageBytes encodes the string as UTF-8 anew on each call.
 */
public interface UserSettingsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>bool displayTraffice = 1;</code>
   * @return The displayTraffice.
   */
  boolean getDisplayTraffice();

  /**
   * <code>string language = 2;</code>
   * @return The language.
   */
  String getLanguage();
  /**
   * <code>string language = 2;</code>
   * @return The bytes for language.
   */
  com.google.protobuf.ByteString
      getLanguageBytes();

  /**
   * <code>bool dontCallMe = 3;</code>
   * @return The dontCallMe.
   */
  boolean getDontCallMe();

  /**
   * <code>bool priceDrops = 4;</code>
   * @return The priceDrops.
   */
  boolean getPriceDrops();

  /**
   * <code>bool stock = 5;</code>
   * @return The stock.
   */
  boolean getStock();

  /**
   * <code>bool newFeatures = 6;</code>
   * @return The newFeatures.
   */
  boolean getNewFeatures();

  /**
   * <code>bool recommendedRides = 7;</code>
   * @return The recommendedRides.
   */
  boolean getRecommendedRides();

  /**
   * <code>bool partnerPrograms = 8;</code>
   * @return The partnerPrograms.
   */
  boolean getPartnerPrograms();

  /**
   * <code>bool showToDriver = 9;</code>
   * @return The showToDriver.
   */
  boolean getShowToDriver();

  /**
   * <code>bool onMap = 10;</code>
   * @return The onMap.
   */
  boolean getOnMap();

  /**
   * <code>bool receiveMessage = 11;</code>
   * @return The receiveMessage.
   */
  boolean getReceiveMessage();
}
