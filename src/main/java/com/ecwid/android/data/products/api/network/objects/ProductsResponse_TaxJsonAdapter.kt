/*
 * Converts a tax object with a single nullable Boolean taxable key between JSON and
 * ProductsResponse.Tax. fromJson clears one mask bit when the key appears and builds through the
 * plain constructor in that case. If the key is absent it builds through the default-argument
 * constructor, cached after the first lookup. toJson writes the one key.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductsResponse_TaxJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse.Tax>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taxable")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "taxable")

  @Volatile
  private var cachedConstructor: Constructor<ProductsResponse.Tax>? = null

  override fun fromJson(reader: JsonReader): ProductsResponse.Tax {
    var result: ProductsResponse.Tax
    reader.beginObject()
    var taxable: Boolean? = null
    // Only bit 0 is used, and it stands for taxable.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped together with their values.
          reader.skipValue()
        }
        0 -> {
          taxable = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // -2 means taxable was present, even as null. An empty object {} keeps the mask at -1 and goes
    // to the default-argument constructor, so taxable takes its declared default.
    if (mask == -2) {
      result = ProductsResponse.Tax(taxable)
    } else {
      var localConstructor: Constructor<ProductsResponse.Tax>? = cachedConstructor
      result = if (localConstructor == null) {
        // The parameters are boxed Boolean, the Int mask and the marker, matching the primary
        // constructor.
        localConstructor =
            ProductsResponse.Tax::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
        // The new constructor is stored first and then used to build; later calls take the else
        // branch.
        localConstructor.newInstance(taxable, mask, null)
      } else {
        localConstructor.newInstance(taxable, mask, null)
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ProductsResponse.Tax?) {
    if (value == null) {
      // Null is refused; wrap the adapter with nullSafe() to write it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taxable")
    booleanAdapter.toJson(writer, value.taxable)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact result length: 21 characters for the prefix, 20 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductsResponse.Tax").append(')')
  }
}
