/*
 * Converts recurring charge settings between JSON and ProductsResponse.RecurringChargeSettings,
 * with recurringInterval as a nullable String and recurringIntervalCount as a nullable Long.
 * fromJson records in a bit mask which of the two keys appeared, and from that mask picks either
 * the plain constructor or a cached default-argument constructor. toJson writes both keys.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductsResponse_RecurringChargeSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsResponse.RecurringChargeSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recurringInterval",
            "recurringIntervalCount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "recurringInterval")

    /**
     * Long::class.javaObjectType asks for the boxed java.lang.Long, so the adapter can return null
     * for a JSON null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "recurringIntervalCount")

    @Volatile
    private var cachedConstructor: Constructor<ProductsResponse.RecurringChargeSettings>? = null

    override fun fromJson(reader: JsonReader): ProductsResponse.RecurringChargeSettings {
        var result: ProductsResponse.RecurringChargeSettings
        reader.beginObject()
        var recurringInterval: String? = null
        var recurringIntervalCount: Long? = null
        // Bit 0 stands for recurringInterval and bit 1 for recurringIntervalCount. Reading a key
        // clears its bit, even when its value is null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recurringInterval = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    recurringIntervalCount = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. If only
        // recurringInterval came, the mask is -2 and the count takes its default in the branch
        // below.
        if (mask == -4) {
            result = ProductsResponse.RecurringChargeSettings(recurringInterval, recurringIntervalCount
            )
        } else {
            var constructor: Constructor<ProductsResponse.RecurringChargeSettings>? =
                cachedConstructor
            constructor = if (constructor == null) {
                // The parameters are String, boxed Long, the Int mask and the marker. They must
                // follow the order of the primary constructor.
                val localConstructor = ProductsResponse.RecurringChargeSettings::class.java.getDeclaredConstructor(
                        String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.cachedConstructor = localConstructor
                localConstructor
            } else {
                constructor
            }
            // Each bit still set selects the declared default for its parameter, and null fills
            // the marker slot.
            result = constructor.newInstance(recurringInterval, recurringIntervalCount, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter,
                        value: ProductsResponse.RecurringChargeSettings?) {
        var value = value
        // Null is not written; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recurringInterval")
        stringAdapter.toJson(writer, value.recurringInterval)
        writer.name("recurringIntervalCount")
        // A null count is written as JSON null, subject to the writer's serializeNulls setting.
        longAdapter.toJson(writer, value.recurringIntervalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductsResponse.RecurringChargeSettings)"
    }
}
