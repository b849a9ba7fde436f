/*
 * Maps a whole UIUserSettings onto the stored UserSettings in one builder pass, replacing ten
 * fields at once instead of chaining the single-field apply functions.
 */
package uz.unical.umid.datastore.data

import uz.unical.umid.datastore.UserSettings
import uz.unical.umid.domain.data.model.extra.settings.UIUserSettings

/**
 * Fields not set here, such as receiveMessage, keep the receiver's value in the result.
 */
fun UserSettings.applySettings(uiUserSetting: UIUserSettings): UserSettings = toBuilder()
    .setDisplayTraffice(uiUserSetting.displayTraffice)
    .setLanguage(uiUserSetting.language)
    .setDontCallMe(uiUserSetting.dontCallMe)
    .setPriceDrops(uiUserSetting.priceDrops)
    .setStock(uiUserSetting.stock)
    .setNewFeatures(uiUserSetting.newFeatures)
    .setRecommendedRides(uiUserSetting.recommendedRides)
    .setPartnerPrograms(uiUserSetting.partnerPrograms)
    .setShowToDriver(uiUserSetting.showToDriver)
    .setOnMap(uiUserSetting.onMap)
    .build()
