/*
 * Converts the ProductVideo part of a products response between JSON and objects with Moshi,
 * mapping eleven string keys to properties of the same names. fromJson walks the object once,
 * reads each known key through one shared nullable String adapter and records in a bit mask which
 * keys were present. If all eleven keys appeared it calls the plain constructor; otherwise it
 * calls a constructor found by reflection that takes the mask, caching that constructor for later
 * calls. toJson writes all eleven properties back in a fixed order.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductsResponse_ProductVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsResponse.ProductVideo>() {
    /**
     * The order of these keys sets the index that selectName returns, so index 0 is id and index
     * 10 is imageOriginalUrl. The when branches and the mask bit each one clears must keep this
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "videoCoverId", "url",
        "title", "embedHtml", "providerName", "image160pxUrl", "image400pxUrl", "image800pxUrl",
            "image1500pxUrl", "imageOriginalUrl")

    /**
     * One adapter serves all eleven keys because each of them is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Set on the first parse that has a key missing and reused after that. Volatile makes one
     * thread's write visible to the others; if two threads race, the lookup just runs twice and
     * both get an equivalent constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductsResponse.ProductVideo>? = null

    override fun fromJson(reader: JsonReader): ProductsResponse.ProductVideo {
        var result: ProductsResponse.ProductVideo
        reader.beginObject()
        var id: String? = null
        var videoCoverId: String? = null
        var url: String? = null
        var title: String? = null
        var embedHtml: String? = null
        var providerName: String? = null
        var image160pxUrl: String? = null
        var image400pxUrl: String? = null
        var image800pxUrl: String? = null
        var image1500pxUrl: String? = null
        var imageOriginalUrl: String? = null
        // Starts with every bit set. Reading a key clears its own bit, from bit 0 for id up to bit
        // 10 for imageOriginalUrl, so a bit that is still set means that key never appeared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is dropped together with its value, whatever
                    // shape that value has, so extra fields in the body do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key clears its bit even when its value is JSON null, so only
                    // absence keeps the bit set. A repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    videoCoverId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    embedHtml = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    providerName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    image160pxUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    image400pxUrl = stringAdapter.fromJson(reader)
                    // -129 is every bit set except bit 7, the same form as the hex constants
                    // above, here for image400pxUrl.
                    mask = mask and -129
                }
                8 -> {
                    image800pxUrl = stringAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    image1500pxUrl = stringAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    imageOriginalUrl = stringAdapter.fromJson(reader)
                    mask = mask and -1025
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 through 10 cleared, which happens only when all eleven keys were
        // seen. Every parameter then holds a value read from the body, so the plain constructor is
        // enough.
        if (mask == -2048) {
            result = ProductsResponse.ProductVideo(id, videoCoverId, url, title, embedHtml, providerName,
                    image160pxUrl, image400pxUrl, image800pxUrl, image1500pxUrl, imageOriginalUrl
            )
        } else {
            // At least one key was missing, so this uses the Kotlin default-argument constructor,
            // where each bit still set means that parameter takes its declared default instead of
            // the null passed in. For example, a body holding only url leaves mask -5 (only bit 2
            // cleared), so the other ten properties take their defaults.
            var constructor: Constructor<ProductsResponse.ProductVideo>? = cachedConstructor
            constructor = if (constructor == null) {
                // The parameters are eleven Strings, then the Int mask, then the marker type. This
                // list must match the primary constructor, or getDeclaredConstructor throws
                // NoSuchMethodException.
                val localConstructor = ProductsResponse.ProductVideo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
                localConstructor
            } else {
                constructor
            }
            // The mask goes in unchanged, and the trailing null fills the marker parameter.
            result = constructor.newInstance(id, videoCoverId, url, title, embedHtml, providerName,
                image160pxUrl, image400pxUrl, image800pxUrl, image1500pxUrl, imageOriginalUrl, mask,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ProductsResponse.ProductVideo?) {
        var value = value
        // A null value is refused here; a caller that needs to write null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Properties are written in the same order as options. A null property goes through the
        // String adapter as a JSON null, and the writer keeps or drops it according to its
        // serializeNulls setting.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("videoCoverId")
        stringAdapter.toJson(writer, value.videoCoverId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("embedHtml")
        stringAdapter.toJson(writer, value.embedHtml)
        writer.name("providerName")
        stringAdapter.toJson(writer, value.providerName)
        writer.name("image160pxUrl")
        stringAdapter.toJson(writer, value.image160pxUrl)
        writer.name("image400pxUrl")
        stringAdapter.toJson(writer, value.image400pxUrl)
        writer.name("image800pxUrl")
        stringAdapter.toJson(writer, value.image800pxUrl)
        writer.name("image1500pxUrl")
        stringAdapter.toJson(writer, value.image1500pxUrl)
        writer.name("imageOriginalUrl")
        stringAdapter.toJson(writer, value.imageOriginalUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductsResponse.ProductVideo)"
    }
}
