/*
 * Converts a related-products object between JSON and ProductsResponse.RelatedProducts: a list of
 * Long product ids plus a nested relatedCategory object. The nested object is handed to whatever
 * adapter Moshi supplies for RelatedCategory, both when reading and when writing. fromJson tracks
 * the two keys in a bit mask and uses the plain constructor only when both appeared, otherwise a
 * cached default-argument constructor.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductsResponse_RelatedProductsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsResponse.RelatedProducts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productIds", "relatedCategory")

    /**
     * Types.newParameterizedType builds List<Long> as a runtime type, so Moshi can return a list
     * adapter whose elements are boxed Longs.
     */
    private val listAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Long::class.javaObjectType), emptySet(), "productIds")

    /**
     * Nested relatedCategory objects are parsed by the adapter Moshi resolves for that class, not
     * by code in this file.
     */
    private val relatedCategoryAdapter: JsonAdapter<ProductsResponse.RelatedCategory?> =
        moshi.adapter(ProductsResponse.RelatedCategory::class.java, emptySet(), "relatedCategory")

    @Volatile
    private var cachedConstructor: Constructor<ProductsResponse.RelatedProducts>? = null

    override fun fromJson(reader: JsonReader): ProductsResponse.RelatedProducts {
        var result: ProductsResponse.RelatedProducts
        reader.beginObject()
        var productIds: List<Long>? = null
        var relatedCategory: ProductsResponse.RelatedCategory? = null
        // Bit 0 stands for productIds and bit 1 for relatedCategory.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Reading the key clears its bit whatever value the adapter returns, so only
                    // an absent key leaves productIds to its default.
                    productIds = listAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    relatedCategory = relatedCategoryAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were seen. With only productIds present the mask is -2, and
        // relatedCategory takes its declared default in the branch below.
        if (mask == -4) {
            result = ProductsResponse.RelatedProducts(productIds, relatedCategory)
        } else {
            var constructor: Constructor<ProductsResponse.RelatedProducts>? = cachedConstructor
            constructor = if (constructor == null) {
                // The list parameter is looked up as raw List, because generic type arguments are
                // erased at runtime.
                val localConstructor = ProductsResponse.RelatedProducts::class.java.getDeclaredConstructor(
                        List::class.java, ProductsResponse.RelatedCategory::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.cachedConstructor = localConstructor
                localConstructor
            } else {
                constructor
            }
            // Set bits in the mask pick defaults, and null fills the marker parameter.
            result = constructor.newInstance(productIds, relatedCategory, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ProductsResponse.RelatedProducts?) {
        var value = value
        if (value == null) {
            // Null is refused; wrap the adapter with nullSafe() to write it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productIds")
        listAdapter.toJson(writer, value.productIds)
        writer.name("relatedCategory")
        // The nested object is written through the same resolved adapter that read it.
        relatedCategoryAdapter.toJson(writer, value.relatedCategory)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductsResponse.RelatedProducts)"
    }
}
