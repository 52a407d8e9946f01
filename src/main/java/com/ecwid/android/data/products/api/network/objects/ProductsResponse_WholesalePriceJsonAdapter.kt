/*
 * Reads JSON objects with optional "quantity" and "price" keys into
 * ProductsResponse.WholesalePrice and writes them back, delegating each value to Moshi's adapters
 * for boxed Long and Double. fromJson clears one bit in a mask per key found. If both keys were
 * found, it calls the constructor directly. Otherwise it reflectively calls the defaults-aware
 * constructor, so each missing field gets the class's default for that parameter.
 */
package com.ecwid.android.data.products.api.network.objects

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [ProductsResponse.WholesalePrice].
 */
public class ProductsResponse_WholesalePriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsResponse.WholesalePrice>() {
    /**
     * The name order fixes the indexes selectName returns: 0 for "quantity" and 1 for "price",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "price")

    private val quantityAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "quantity")

    private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "price")

    @Volatile
    private var constructorCache: Constructor<ProductsResponse.WholesalePrice>? = null

    override fun fromJson(reader: JsonReader): ProductsResponse.WholesalePrice {
        var quantity: Long? = null
        var price: Double? = null
        // Starts with all bits set. Example: only "price" present gives -1 and 0xfffffffd =
        // 0xfffffffd, so bit 0 stays set and quantity takes its default. A repeated key just
        // overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    quantity = quantityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    price = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys were read.
        return if (mask0 == 0xfffffffc.toInt()) {
            ProductsResponse.WholesalePrice(
                    quantity,
                    price
            )
        } else {
            val localConstructor: Constructor<ProductsResponse.WholesalePrice> =
                this.constructorCache ?:
                ProductsResponse.WholesalePrice::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        Double::class.javaObjectType,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(
                    quantity,
                    price,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductsResponse.WholesalePrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(53)
            .append("GeneratedJsonAdapter(").append("ProductsResponse.WholesalePrice")
            .append(')')
            .toString()
}
