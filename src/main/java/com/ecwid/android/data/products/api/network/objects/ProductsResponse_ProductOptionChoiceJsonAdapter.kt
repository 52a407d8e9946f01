/*
 * Maps one option choice, a text label with a price modifier and its type, between JSON and
 * ProductsResponse.ProductOptionChoice. fromJson reads the three known keys into locals and skips
 * any other key. It tracks the keys present in a bit mask, which selects either the direct
 * constructor or a cached default-arguments constructor. toJson always writes text, priceModifier
 * and priceModifierType, in that order.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductsResponse_ProductOptionChoiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductsResponse.ProductOptionChoice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "priceModifier",
      "priceModifierType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * Because the Double adapter is boxed, priceModifier stays null in fromJson until a value is
   * read.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "priceModifier")

  @Volatile
  private var constructorCache: Constructor<ProductsResponse.ProductOptionChoice>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ProductsResponse.ProductOptionChoice {
    var text_: String? = null
    var priceModifier_: Double? = null
    var priceModifierType_: String? = null
    // Bit 0 is text, bit 1 is priceModifier and bit 2 is priceModifierType.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          priceModifier_ = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          priceModifierType_ = stringAdapter.fromJson(reader)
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
    // {"text":"Red","priceModifier":5.0} clears bits 0 and 1, leaving 0xfffffffc rather than
    // 0xfffffff8, so priceModifierType comes from its default.
    return if (mask0 == 0xfffffff8.toInt()) {
      ProductsResponse.ProductOptionChoice(text_, priceModifier_, priceModifierType_)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductsResponse.ProductOptionChoice> =
          this.constructorCache ?: ProductsResponse.ProductOptionChoice::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorCache = it }
      localConstructor.newInstance(text_, priceModifier_, priceModifierType_, mask0, null)
    }
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ProductsResponse.ProductOptionChoice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("priceModifier")
    doubleAdapter.toJson(writer, value_.priceModifier)
    writer.name("priceModifierType")
    stringAdapter.toJson(writer, value_.priceModifierType)
    writer.endObject()
  }

  /**
   * 58 = 21 + 36 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ProductsResponse.ProductOptionChoice").append(')') }
}
