/*
 * Turns a JSON object holding images and videos arrays into ProductsResponse.ProductMedia and
 * back. Each array is handled by a Moshi list adapter whose elements are decoded by whatever
 * adapter Moshi resolves for ProductImage or ProductVideo. A two-bit mask records which arrays
 * were present, so a missing one falls back to its constructor default through the cached
 * reflective constructor.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductsResponse_ProductMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse.ProductMedia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("images", "videos")

  /**
   * Types.newParameterizedType is used so that Moshi sees the element type, which erasure would
   * otherwise hide.
   */
  private val imagesAdapter: JsonAdapter<List<ProductsResponse.ProductImage>> =
      moshi.adapter<List<ProductsResponse.ProductImage>>(Types.newParameterizedType(List::class.java,
      ProductsResponse.ProductImage::class.java), emptySet(), "images")

  private val videosAdapter: JsonAdapter<List<ProductsResponse.ProductVideo>> =
      moshi.adapter<List<ProductsResponse.ProductVideo>>(Types.newParameterizedType(List::class.java,
      ProductsResponse.ProductVideo::class.java), emptySet(), "videos")

  @Volatile
  private var constructorCache: Constructor<ProductsResponse.ProductMedia>? = null

  override fun fromJson(reader: JsonReader): ProductsResponse.ProductMedia {
    var images_: List<ProductsResponse.ProductImage>? = null
    var videos_: List<ProductsResponse.ProductVideo>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          images_ = imagesAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          videos_ = videosAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys appeared. {"images": []} alone gives 0xfffffffe, so videos takes
    // its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      ProductsResponse.ProductMedia(images_, videos_)
    } else {
      // Both parameters erase to List, so the lookup uses List::class.java twice, plus the Int
      // mask and the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductsResponse.ProductMedia> =
          this.constructorCache ?: ProductsResponse.ProductMedia::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(images_, videos_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductsResponse.ProductMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    // The lists are written through the same list adapters that fromJson reads with, so each
    // element has the same shape on both paths.
    imagesAdapter.toJson(writer, value_.images)
    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProductsResponse.ProductMedia").append(')') }
}
