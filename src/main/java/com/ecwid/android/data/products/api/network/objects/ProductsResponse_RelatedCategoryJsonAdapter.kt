/*
 * Converts a related-category object between JSON and ProductsResponse.RelatedCategory, with a
 * nullable Boolean enabled flag and two nullable Longs, categoryId and productCount. fromJson
 * clears one mask bit for each key it reads, then builds the object through the plain constructor
 * if all three keys were present, or else through a default-argument constructor looked up once
 * and cached. toJson writes the three keys in a fixed order.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductsResponse_RelatedCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsResponse.RelatedCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "categoryId",
            "productCount")

    /**
     * A boxed Boolean lets an explicit JSON null for enabled come through as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    /**
     * The same Long adapter reads and writes both categoryId and productCount.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "categoryId")

    @Volatile
    private var cachedConstructor: Constructor<ProductsResponse.RelatedCategory>? = null

    override fun fromJson(reader: JsonReader): ProductsResponse.RelatedCategory {
        var result: ProductsResponse.RelatedCategory
        reader.beginObject()
        var enabled: Boolean? = null
        var categoryId: Long? = null
        var productCount: Long? = null
        // Bits 0, 1 and 2 stand for enabled, categoryId and productCount. Each bit is cleared when
        // its key is read, even if the value is null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped.
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    categoryId = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    productCount = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits were cleared. For example, a body with enabled and productCount
        // but no categoryId gives -1 and ~1 and ~4 = -6, so the branch below runs and categoryId
        // takes its declared default.
        if (mask == -8) {
            result = ProductsResponse.RelatedCategory(enabled, categoryId, productCount)
        } else {
            var constructor: Constructor<ProductsResponse.RelatedCategory>? = cachedConstructor
            constructor = if (constructor == null) {
                // The parameters are Boolean, Long, Long, then the mask and the marker, in the
                // same order as the plain constructor call above.
                val localConstructor = ProductsResponse.RelatedCategory::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType, Long::class.javaObjectType,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

                // Kept for later calls. Threads that run their first call at the same time may
                // each do the lookup, and any of the results works.
                this.cachedConstructor = localConstructor
                localConstructor
            } else {
                constructor
            }
            // Passing the mask unchanged makes each missing key use its default instead of null.
            result = constructor.newInstance(enabled, categoryId, productCount, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ProductsResponse.RelatedCategory?) {
        var value = value
        // Null is refused; wrap the adapter with nullSafe() to write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("categoryId")
        longAdapter.toJson(writer, value.categoryId)
        writer.name("productCount")
        // Null Longs and Booleans are written as JSON null, subject to the writer's serializeNulls
        // setting.
        longAdapter.toJson(writer, value.productCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductsResponse.RelatedCategory)"
    }
}
