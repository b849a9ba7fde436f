/*
 * Mutable user preferences: nine Boolean flags plus a language string, whose generated equals and
 * copy cover all ten fields.
 */
package uz.unical.umid.domain.data.model.extra.settings

data class UIUserSettings(
    var displayTraffice: Boolean,
    var language: String,
    var dontCallMe: Boolean,
    var priceDrops: Boolean,
    var stock: Boolean,
    var newFeatures: Boolean,
    var recommendedRides: Boolean,
    var partnerPrograms: Boolean,
    var showToDriver: Boolean,
    var onMap: Boolean
)
