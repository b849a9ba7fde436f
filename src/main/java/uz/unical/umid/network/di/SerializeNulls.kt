/*
 * Defines a Moshi qualifier whose adapter factory makes annotated values be written as JSON null
 * instead of being left out.
 */
package uz.unical.umid.network.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SerializeNulls {
    companion object {
        val JSON_ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val nextAnnotations = Types.nextAnnotations(annotations, SerializeNulls::class.java)
                // Declines with null if the qualifier is absent; otherwise it asks for the next
                // adapter for the same type with this qualifier removed, so this factory is not
                // entered again, and wraps that adapter so it writes nulls.
                return if (nextAnnotations == null) null else moshi.nextAdapter<Any?>(this, type, nextAnnotations).serializeNulls()
            }
        }
    }
}
