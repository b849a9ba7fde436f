/*
 * Moshi adapter that maps a JSON object with optional key and value strings to a Constraint and
 * writes it back.
 */
package uz.unical.umid.core.data.networking.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConstraintJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Constraint>() {
    /**
     * selectName returns 0 for key and 1 for value, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Constraint" + ")"

    /**
     * There is no presence mask, so both fields are always passed: a missing or null key yields
     * null, a repeated key keeps its last value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Constraint {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Constraint(
            key = key,
            value = value
        )
    }

    /**
     * Writes key and then value; a null Constraint throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Constraint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
