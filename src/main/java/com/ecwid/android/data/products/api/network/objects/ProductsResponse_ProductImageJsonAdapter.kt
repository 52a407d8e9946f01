/*
 * Converts ProductsResponse.ProductImage to and from JSON with Moshi, covering id, type, the
 * isMain flag, the orderBy position and five image URL sizes. fromJson stores each known key in a
 * local and clears that key's bit in an Int mask. After the object ends, the mask shows whether
 * every property was supplied. If so, the constructor is called directly; if not, the cached
 * default-arguments constructor fills the gaps. toJson writes the nine properties in the same
 * order as the option list, and one String adapter serves seven of them.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductsResponse_ProductImageJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse.ProductImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "isMain",
      "orderBy", "image160pxUrl", "image400pxUrl", "image800pxUrl", "image1500pxUrl", "imageOriginalUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The boxed Boolean and Int adapters let an absent key stay null in the locals below.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMain")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "orderBy")

  @Volatile
  private var constructorCache: Constructor<ProductsResponse.ProductImage>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ProductsResponse.ProductImage {
    var id_: String? = null
    var type_: String? = null
    var isMain_: Boolean? = null
    var orderBy_: Int? = null
    var image160pxUrl_: String? = null
    var image400pxUrl_: String? = null
    var image800pxUrl_: String? = null
    var image1500pxUrl_: String? = null
    var imageOriginalUrl_: String? = null
    // The nine keys use bits 0 to 8, and imageOriginalUrl is bit 8 (0x100).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          type_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          isMain_ = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          orderBy_ = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          image160pxUrl_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000010.inv()
        }
        5 -> {
          image400pxUrl_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000020.inv()
        }
        6 -> {
          image800pxUrl_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000040.inv()
        }
        7 -> {
          image1500pxUrl_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000080.inv()
        }
        8 -> {
          imageOriginalUrl_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array in full, so an unknown structured field
          // does not leave the reader out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared. An object with only id and the five URLs
    // leaves bits 1 to 3 set (type, isMain and orderBy), giving 0xfffffe0e, so the reflective path
    // runs.
    return if (mask0 == 0xfffffe00.toInt()) {
      ProductsResponse.ProductImage(id_, type_, isMain_, orderBy_, image160pxUrl_, image400pxUrl_,
          image800pxUrl_, image1500pxUrl_, imageOriginalUrl_)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductsResponse.ProductImage> =
          this.constructorCache ?: ProductsResponse.ProductImage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The arguments follow the declared constructor order, then mask0, then null for the marker.
      // Reordering them would put values into the wrong String properties without an error,
      // because several adjacent parameters share that type.
      localConstructor.newInstance(id_, type_, isMain_, orderBy_, image160pxUrl_, image400pxUrl_,
          image800pxUrl_, image1500pxUrl_, imageOriginalUrl_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductsResponse.ProductImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("isMain")
    booleanAdapter.toJson(writer, value_.isMain)
    writer.name("orderBy")
    integerAdapter.toJson(writer, value_.orderBy)
    writer.name("image160pxUrl")
    stringAdapter.toJson(writer, value_.image160pxUrl)
    writer.name("image400pxUrl")
    stringAdapter.toJson(writer, value_.image400pxUrl)
    writer.name("image800pxUrl")
    stringAdapter.toJson(writer, value_.image800pxUrl)
    writer.name("image1500pxUrl")
    stringAdapter.toJson(writer, value_.image1500pxUrl)
    writer.name("imageOriginalUrl")
    stringAdapter.toJson(writer, value_.imageOriginalUrl)
    writer.endObject()
  }

  /**
   * 51 = 21 + 29 + 1.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProductsResponse.ProductImage").append(')') }
}
