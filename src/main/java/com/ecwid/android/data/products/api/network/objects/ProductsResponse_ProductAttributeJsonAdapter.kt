/*
 * Converts the JSON object for a product attribute to and from ProductsResponse.ProductAttribute
 * using Moshi. fromJson reads the keys in any order into locals. It records in a bit mask which of
 * the seven known keys appeared, then calls either the plain constructor or a cached reflective
 * constructor that fills absent properties from their defaults. toJson writes all seven properties
 * back in a fixed order. The String and Map adapters each come once from the Moshi instance and
 * are shared across several properties.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductsResponse_ProductAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse.ProductAttribute>() {
  /**
   * The indices of this list are what selectName returns in fromJson, so reordering it must be
   * matched by the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nameTranslated", "value", "valueTranslated", "type", "show")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val mapAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "nameTranslated")

  /**
   * The constructor is looked up the first time an object arrives with a missing key and is reused
   * after that. Volatile makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorCache: Constructor<ProductsResponse.ProductAttribute>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ProductsResponse.ProductAttribute? {
    var id_: Long? = null
    var name_: String? = null
    var nameTranslated_: Map<String, String>? = null
    var value_: String? = null
    var valueTranslated_: Map<String, String>? = null
    var type_: String? = null
    var show_: String? = null
    // All 32 bits start set, and each key found clears its own bit: id is bit 0 and show is bit 6.
    // A repeated key only overwrites the local, because its bit is already clear.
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
          nameTranslated_ = mapAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          value_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          valueTranslated_ = mapAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000010.inv()
        }
        5 -> {
          type_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000020.inv()
        }
        6 -> {
          show_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, so every key was present. JSON with only
    // id and name leaves 0xfffffffc, so the default-value path runs and the other five properties
    // take their defaults.
    return if (mask0 == 0xffffff80.toInt()) {
      ProductsResponse.ProductAttribute(id_, name_, nameTranslated_, value_, valueTranslated_, type_, show_)
    } else {
      // Kotlin's default-arguments constructor takes the seven values plus an Int mask and a
      // marker. A set bit tells it to use the parameter's default instead of the passed value,
      // which is why absent keys can be passed here as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductsResponse.ProductAttribute> =
          this.constructorCache ?: ProductsResponse.ProductAttribute::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Map::class.java, String::class.java, Map::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(id_, name_, nameTranslated_, value_, valueTranslated_, type_, show_, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductsResponse.ProductAttribute?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nameTranslated")
    mapAdapter.toJson(writer, value_.nameTranslated)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("valueTranslated")
    mapAdapter.toJson(writer, value_.valueTranslated)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("show")
    stringAdapter.toJson(writer, value_.show)
    writer.endObject()
  }

  /**
   * The capacity is the exact length of the result: 21 characters for the prefix, 33 for the type
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ProductsResponse.ProductAttribute").append(')') }
}
