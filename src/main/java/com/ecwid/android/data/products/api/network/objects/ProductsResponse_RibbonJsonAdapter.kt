/*
 * Converts a ribbon, meaning two nullable strings text and color, between JSON and
 * ProductsResponse.Ribbon. fromJson reads both keys through one String adapter and marks each one
 * it sees in a bit mask. It then uses the plain constructor when both keys are present, or the
 * default-argument constructor, cached after its first lookup.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductsResponse_RibbonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsResponse.Ribbon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "color")

    /**
     * One adapter handles both text and color.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "text")

    @Volatile
    private var cachedConstructor: Constructor<ProductsResponse.Ribbon>? = null

    override fun fromJson(reader: JsonReader): ProductsResponse.Ribbon {
      var result: ProductsResponse.Ribbon
      reader.beginObject()
      var text: String? = null
      var color: String? = null
      // Bit 0 stands for text and bit 1 for color; reading a key clears its bit.
      var mask: Int = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            // Unknown keys are skipped together with their values.
            reader.skipValue()
          }
          0 -> {
            text = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
            color = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
        }
      }
      reader.endObject()
      // -4 means both keys were seen. Only text present gives -2, so color takes its declared
      // default.
      if (mask == -4) {
        result = ProductsResponse.Ribbon(text, color)
      } else {
        // The first call that misses a key looks up the constructor, stores it and builds with it;
        // later calls build straight from the cached copy.
        val localConstructor: Constructor<ProductsResponse.Ribbon>? = cachedConstructor
        result = if (localConstructor == null) {
          // The parameters are String, String, the Int mask and the marker, matching the order of
          // the primary constructor.
          val constructor = ProductsResponse.Ribbon::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          cachedConstructor = constructor
          constructor.newInstance(text, color, mask, null)
        }
        else {
          localConstructor.newInstance(text, color, mask, null)
        }
      }
      return result
    }

    override fun toJson(writer: JsonWriter, value: ProductsResponse.Ribbon?) {
      if (value == null) {
        // Null is refused; wrap the adapter with nullSafe() to write it.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("text")
      stringAdapter.toJson(writer, value.text)
      writer.name("color")
      stringAdapter.toJson(writer, value.color)
      writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length of the result: 21 characters for the prefix with its
     * opening parenthesis, 23 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProductsResponse.Ribbon").append(')')
    }
}
