/*
 * Turns nested location-with-address values, lists of them, and additional-feature lists into JSON
 * text so Room can keep each in one text column, and parses them back. Both directions use the
 * default Json settings, so stored text decodes only while the class shapes still match what was
 * written.
 */
package uz.unical.umid.database.db.convertor

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures
import uz.unical.umid.database.db.entity.EntityLocationWithAddress

class LocationWithAddressConvertor {

    @TypeConverter
    fun fromLocationWithAddress(entityLocationWithAddress: EntityLocationWithAddress): String {
        return Json.encodeToString(entityLocationWithAddress)
    }

    @TypeConverter
    fun stringToLocationWithAddress(string: String): EntityLocationWithAddress {
        return Json.decodeFromString(string)
    }

    @TypeConverter
    fun fromLocationWithAddressList(entityLocationWithAddressList: List<EntityLocationWithAddress>): String {
        return Json.encodeToString(entityLocationWithAddressList)
    }

    @TypeConverter
    fun stringToLocationWithAddressList(string: String): List<EntityLocationWithAddress> {
        return Json.decodeFromString(string)
    }

    /**
     * A null list is written as the JSON text "null", not as SQL NULL; stringToStringList parses
     * that text back to null.
     */
    @TypeConverter
    fun fromEntityAdditionalFeatureList(ids: List<EntityAdditionalFeatures>?): String {
        return Json.encodeToString(ids)
    }

    @TypeConverter
    fun stringToStringList(string: String?): List<EntityAdditionalFeatures>? {
        // A SQL NULL column returns null without parsing.
        if (string == null) return null
        return Json.decodeFromString<List<EntityAdditionalFeatures>?>(string)
    }
}
