/*
 * Stores an EntityTransaction as JSON text in one column and parses it back with default Json
 * settings; both functions handle EntityTransaction, whatever their names say.
 */
package uz.unical.umid.database.db.convertor

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import uz.unical.umid.database.db.entity.EntityTransaction

class NotificationConvertor {
    @TypeConverter
    fun fromStringToNotification(string: String): EntityTransaction {
        return Json.decodeFromString(string)
    }

    @TypeConverter
    fun toNotificationToString(string: EntityTransaction): String {
        return Json.encodeToString(string)
    }
}
