/*
 * Maps a JSON object with length, width and height numbers to ProductsResponse.ProductDimensions
 * and back with Moshi. fromJson collects the three values into locals and a bit mask of which keys
 * appeared. It then builds the object either directly or through a cached default-arguments
 * constructor. toJson writes all three values in a fixed order.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductsResponse_ProductDimensionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductsResponse.ProductDimensions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("length", "width", "height")

  /**
   * One boxed Double adapter serves all three properties, so a missing key can stay null in the
   * locals.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "length")

  @Volatile
  private var constructorCache: Constructor<ProductsResponse.ProductDimensions>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ProductsResponse.ProductDimensions {
    var length_: Double? = null
    var width_: Double? = null
    var height_: Double? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          length_ = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          width_ = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          height_ = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen. {"length": 2.0}
    // alone leaves 0xfffffffe, so width and height take their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      ProductsResponse.ProductDimensions(length_, width_, height_)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductsResponse.ProductDimensions> =
          this.constructorCache ?: ProductsResponse.ProductDimensions::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The trailing null fills the marker parameter. The set bits of the mask choose which
      // arguments are replaced by defaults.
      localConstructor.newInstance(length_, width_, height_, mask0, null)
    }
  }

  /**
   * A null argument throws. Callers that need JSON null written must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ProductsResponse.ProductDimensions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("length")
    doubleAdapter.toJson(writer, value_.length)
    writer.name("width")
    doubleAdapter.toJson(writer, value_.width)
    writer.name("height")
    doubleAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  /**
   * 56 = 21 + 34 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ProductsResponse.ProductDimensions").append(')') }
}
