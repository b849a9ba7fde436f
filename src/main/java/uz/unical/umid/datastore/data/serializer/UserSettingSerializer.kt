/*
 * Tells DataStore how to persist the UserSettings protobuf message. Reading parses the full
 * stream, writing emits the binary form, and the empty default instance stands in until settings
 * have been saved.
 */
package uz.unical.umid.datastore.data.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import uz.unical.umid.datastore.UserSettings

object UserSettingSerializer : Serializer<UserSettings> {

    override val defaultValue: UserSettings = UserSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserSettings {
        try {
            return UserSettings.parseFrom(input)
        } catch (exception: Exception) {
            // Any parse error is rethrown as CorruptionException, which is how DataStore
            // recognises a corrupt file.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: UserSettings, output: OutputStream) = t.writeTo(output)
}
