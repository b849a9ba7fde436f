/*
 * Tells DataStore how to persist the UserProfile protobuf message. Reading parses the full stream,
 * writing emits the binary form, and the empty default instance stands in until a profile has been
 * saved.
 */
package uz.unical.umid.datastore.data.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import uz.unical.umid.datastore.UserProfile

object UserProfileSerializer : Serializer<UserProfile> {

    override val defaultValue: UserProfile = UserProfile.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserProfile {
        try {
            return UserProfile.parseFrom(input)
        } catch (exception: Exception) {
            // Any parse error is rethrown as CorruptionException, which is how DataStore
            // recognises a corrupt file.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: UserProfile, output: OutputStream) = t.writeTo(output)
}
