/*
 * Converts BaseErrorResponse to and from JSON with Moshi. fromJson matches each key to an index in
 * a fixed option list and hands the value to a shared nullable Int, String or Any adapter. toJson
 * writes the five names back in the same order. The two Int fields share one adapter, and so do
 * the two String fields.
 */
package uz.unical.umid.core.data.networking.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
class BaseErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseErrorResponse>() {

    /**
     * The index of each name here is what the branches in fromJson rely on: 0 is code and 4 is
     * statusCode. Reordering this list would shift the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message", "data", "time", "statusCode")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * An untyped value comes back as Moshi's generic forms, such as maps, lists, strings, booleans
     * or Double for numbers.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "data")


    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("BaseErrorResponse").append(')')
        }
    }


    override fun fromJson(reader: JsonReader): BaseErrorResponse {
        reader.beginObject()
        var code: Int? = null
        var message: String? = null
        var data: Any? = null
        var time: String? = null
        var statusCode: Int? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options without consuming it, so the else
            // branch must skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableAnyAdapter.fromJson(reader)
                3 -> time = nullableStringAdapter.fromJson(reader)
                4 -> statusCode = nullableIntAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the input stays null, so an empty object yields a response with
        // every field null.
        return BaseErrorResponse(
            code = code,
            message = message,
            data = data,
            time = time,
            statusCode = statusCode
        )
    }


    override fun toJson(writer: JsonWriter, value_: BaseErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            nullableIntAdapter.toJson(writer, value_.code)
            writer.name("message")
            nullableStringAdapter.toJson(writer, value_.message)
            writer.name("data")
            nullableAnyAdapter.toJson(writer, value_.data)
            writer.name("time")
            nullableStringAdapter.toJson(writer, value_.time)
            writer.name("statusCode")
            nullableIntAdapter.toJson(writer, value_.statusCode)
            writer.endObject()
        }
    }
}
