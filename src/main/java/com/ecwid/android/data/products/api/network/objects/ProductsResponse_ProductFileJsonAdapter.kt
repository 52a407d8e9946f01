/*
 * Reads and writes the JSON form of ProductsResponse.ProductFile with Moshi. id and size go
 * through a Long adapter, and name, description and adminUrl go through a shared String adapter.
 * fromJson records in a bit mask which of the five keys appeared. It uses that mask to choose
 * between the plain constructor and a cached reflective one that applies defaults for missing
 * keys. toJson emits all five keys every time, in option order.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductsResponse_ProductFileJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse.ProductFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "size", "adminUrl")

  /**
   * This adapter is shared by id and size. Both are boxed Longs, so an absent value stays null
   * until the object is constructed.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorCache: Constructor<ProductsResponse.ProductFile>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ProductsResponse.ProductFile {
    var id_: Long? = null
    var name_: String? = null
    var description_: String? = null
    var size_: Long? = null
    var adminUrl_: String? = null
    // Bits 0 to 4 map to id, name, description, size and adminUrl, in option order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id_ = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          name_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          description_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          size_ = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          adminUrl_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared. If adminUrl is missing, bit 4 stays set and
    // the mask is 0xfffffff0, so the reflective path supplies its default.
    return if (mask0 == 0xffffffe0.toInt()) {
      ProductsResponse.ProductFile(id_, name_, description_, size_, adminUrl_)
    } else {
      // The parameter types must match the property types one to one, followed by the Int mask and
      // the marker class. Otherwise getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductsResponse.ProductFile> =
          this.constructorCache ?: ProductsResponse.ProductFile::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(id_, name_, description_, size_, adminUrl_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductsResponse.ProductFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("size")
    longAdapter.toJson(writer, value_.size)
    writer.name("adminUrl")
    stringAdapter.toJson(writer, value_.adminUrl)
    writer.endObject()
  }

  /**
   * 50 = 21 + 28 + 1 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ProductsResponse.ProductFile").append(')') }
}
