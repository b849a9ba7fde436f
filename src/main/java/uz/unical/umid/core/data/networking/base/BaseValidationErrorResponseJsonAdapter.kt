/*
 * Moshi adapter that reads and writes BaseValidationErrorResponse by matching the five field names
 * itself. fromJson collects whichever fields appear and records in a bitmask which ones were seen.
 * It then either calls the constructor directly or goes through the Kotlin defaults constructor,
 * which is looked up once by reflection and cached. toJson writes every field in a fixed order
 * through the shared delegate adapters.
 */
package uz.unical.umid.core.data.networking.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseValidationErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseValidationErrorResponse>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 to 4 in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "message", "data", "time", "statusCode")

    /**
     * One adapter serves both code and statusCode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableListOfNullableErrorReasonAdapter:
            JsonAdapter<List<ErrorReason>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ErrorReason::class.java), emptySet(), "data")

    /**
     * The defaults constructor is cached after its first lookup; volatile so other threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<BaseValidationErrorResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "BaseValidationErrorResponse" +
            ")"

    override fun fromJson(reader: JsonReader): BaseValidationErrorResponse {
        var code: Int? = null
        var message: String? = null
        var data: List<ErrorReason>? = null
        var time: String? = null
        var statusCode: Int? = null
        // All bits start set, and each field read clears its own bit, from code 0x1 to statusCode
        // 0x10; an explicit JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    data = nullableListOfNullableErrorReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed so extra fields in a response do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals the inverse of 0x1f only when all five keys appeared; for example, with just
        // code and message, mask0 is the inverse of 0x3, bits 0x4, 0x8 and 0x10 stay set, and the
        // defaults path is taken.
        return if (mask0 == 0x1f.inv()) {
            BaseValidationErrorResponse(
                code = code,
                message = message,
                data = data,
                time = time,
                statusCode = statusCode
            )
        } else {
            // The signature is the five fields, an Int mask and the marker; set mask bits make
            // Kotlin substitute the declared null defaults for those parameters.
            val localConstructor: Constructor<BaseValidationErrorResponse> =
                this.constructorRef ?:
                    BaseValidationErrorResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, 
                        String::class.java, 
                        List::class.java, 
                        String::class.java, 
                        Int::class.javaObjectType, 
                        Int::class.javaPrimitiveType, 
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                code, 
                message, 
                data, 
                time, 
                statusCode, 
                mask0, 
                null
            )
        }
    }

    /**
     * Properties are written in the same order as options, and null field values are left to the
     * nullable adapters; a null object itself is rejected, so callers wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BaseValidationErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableListOfNullableErrorReasonAdapter.toJson(writer, value_.data)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }
}
