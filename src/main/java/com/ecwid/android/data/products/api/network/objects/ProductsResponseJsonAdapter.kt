/*
 * Moshi adapter that reads and writes a ProductsResponse made of four Int counters and an items
 * list of ProductResponse. fromJson reads fields into locals and clears one bit of mask for each
 * known name it sees. When all five names arrived, it calls the primary constructor. Otherwise it
 * calls the Kotlin defaults constructor, looked up once by reflection and cached in
 * constructorRef, so missing fields take their declared defaults. toJson always writes the five
 * names in a fixed order.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON-адаптер Moshi для [ProductsResponse].
 */
class ProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse>() {
    /**
     * The index of a name in this list is the value selectName returns, the when branch that
     * handles it and its mask bit, so all three must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "count",
        "offset",
        "limit",
        "items",
    )
    /**
     * One Int adapter serves all four counters; the "total" argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "total",
    )
    private val itemsAdapter: JsonAdapter<List<ProductsResponse.ProductResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductsResponse.ProductResponse::class.java,
        ),
        emptySet(),
        "items",
    )

    /**
     * Filled on the first object that lacks a field; a race between threads only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductsResponse)"

    override fun fromJson(reader: JsonReader): ProductsResponse {
        reader.beginObject()
        var total = 0
        var count = 0
        var offset = 0
        var limit = 0
        var items: List<ProductsResponse.ProductResponse>? = null
        // Бит поля сбрасывается, когда поле прочитано
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the five fields throws a JsonDataException that names
                    // the field and the reader path, instead of keeping the 0.
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Неизвестное поле имени: пропустить само имя и значение поля
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 4 cleared is -32, so this is true only when all five names were read.
        // For example, {"total":5,"items":[]} leaves mask at -18, so count, offset and limit go
        // through the defaults path.
        if (mask == -32) {
            return ProductsResponse(
                total,
                count,
                offset,
                limit,
                items as List<ProductsResponse.ProductResponse>,
            )
        }
        // Не все поля прочитаны: значения по умолчанию подставляет синтетический конструктор
        val constructor: Constructor<ProductsResponse> = constructorRef
            ?: ProductsResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Bits still set tell the constructor which parameters take their defaults, so the
        // placeholder 0s and a null items are ignored for those parameters.
        return constructor.newInstance(total, count, offset, limit, items, mask, null)
    }

    /**
     * Each field is written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: ProductsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
