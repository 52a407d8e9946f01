/*
 * Moshi adapter for CombinationOption, a name and a value that may each be null. fromJson reads
 * known names into locals and clears one mask bit for each name it sees. With both names present
 * it calls the constructor directly; otherwise it uses the cached Kotlin defaults constructor so
 * the missing field takes its default. toJson always writes both names.
 */
package com.ecwid.android.data.products.api.network.objects

import com.ecwid.android.data.products.api.network.objects.ProductsResponse.CombinationOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProductsResponse_CombinationOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CombinationOption>() {

    private val options = JsonReader.Options.of("name", "value")
    /**
     * Shared by name and value; a JSON null reads back as null with no error, and it still clears
     * the field's bit.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Looked up on the first object that lacks a field, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<CombinationOption>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductsResponse.CombinationOption)"

    override fun fromJson(reader: JsonReader): CombinationOption {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        // Бит поля сбрасывается, когда поле прочитано
        var mask = -1
        // A repeated name overwrites the earlier value, and its bit is simply cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                else -> {
                    // Неизвестное имя поля: пропустить имя и значение и продолжить.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4. For example, {"name":"Size"} leaves mask at -2, so
        // value comes from its default.
        if (mask == -4) {
            return CombinationOption(name = name, value = value)
        }
        // Не все поля прочитаны: значения по умолчанию подставляет синтетический конструктор
        val constructor: Constructor<CombinationOption> = constructorRef
            ?: CombinationOption::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The set bits in mask select which parameters use defaults, and the trailing null fills
        // the marker parameter.
        return constructor.newInstance(name, value, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CombinationOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
