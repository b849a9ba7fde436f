/*
 * Tells DataStore how to persist the Safety protobuf message. A read parses the whole stream into
 * Safety, a write emits the message's binary form, and the empty default instance is used when
 * nothing is stored yet.
 */
package uz.unical.umid.datastore.data.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import uz.unical.umid.datastore.Safety

object SafetySerializer : Serializer<Safety> {

    override val defaultValue: Safety = Safety.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Safety {
        try {
            return Safety.parseFrom(input)
        } catch (exception: Exception) {
            // Any parse error is rethrown as CorruptionException, so DataStore sees a corrupt file
            // rather than an ordinary I/O failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: Safety, output: OutputStream) = t.writeTo(output)
}
