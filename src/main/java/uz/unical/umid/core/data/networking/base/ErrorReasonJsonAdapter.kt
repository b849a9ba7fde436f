/*
 * Converts ErrorReason to and from a JSON object with the keys intMessage, property, constraints
 * and children, handing each value to a field adapter taken from the Moshi instance. The children
 * adapter is built for List of ErrorReason, so nested reasons recurse through this same type.
 * fromJson records in a bit mask which of the last three keys it saw. It then picks either the
 * plain constructor or a cached reflective one that fills in Kotlin defaults. toJson writes the
 * four keys in a fixed order.
 */
package uz.unical.umid.core.data.networking.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ErrorReasonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorReason>() {
    /**
     * Indexes 0 to 3 returned by selectName map to the when branches in fromJson, so the order
     * here must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "intMessage",
        "property",
        "constraints",
        "children"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "intMessage"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "property"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableListOfConstraintAdapter: JsonAdapter<List<Constraint>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Constraint::class.java
            ),
            emptySet(),
            "constraints"
        )

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableListOfNullableErrorReasonAdapter: JsonAdapter<List<ErrorReason>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ErrorReason::class.java
            ),
            emptySet(),
            "children"
        )

    @Volatile
    private var constructorRef: Constructor<ErrorReason>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ErrorReason").append(')') }

    override fun fromJson(reader: JsonReader): ErrorReason {
        var intMessage: Int? = null
        var property: String? = null
        var constraints: List<Constraint>? = null
        var children: List<ErrorReason>? = null
        // All bits start set; each key seen clears its bit (property 2, constraints 4, children
        // 8), and intMessage clears none.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> intMessage = nullableIntAdapter.fromJson(reader)
                1 -> {
                    property = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    constraints = nullableListOfConstraintAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    children = nullableListOfNullableErrorReasonAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bits 2, 4 and 8 cleared is -15, meaning all three keys were present and no
        // default is needed; a body with only property gives -3 and takes the reflective path.
        return if (mask0 == -15) {
            ErrorReason(
                intMessage = intMessage,
                property = property,
                constraints = constraints,
                children = children,
            )
        } else {
            val localConstructor: Constructor<ErrorReason> = constructorRef ?:
            ErrorReason::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes the mask so the synthetic constructor substitutes defaults for parameters
            // whose bit is still set; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                intMessage,
                property,
                constraints,
                children,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorReason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intMessage")
        nullableIntAdapter.toJson(writer, value_.intMessage)
        writer.name("property")
        nullableStringAdapter.toJson(writer, value_.property)
        writer.name("constraints")
        nullableListOfConstraintAdapter.toJson(writer, value_.constraints)
        writer.name("children")
        nullableListOfNullableErrorReasonAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
