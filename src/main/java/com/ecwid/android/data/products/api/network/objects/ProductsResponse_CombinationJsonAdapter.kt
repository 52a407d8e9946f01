/*
 * Moshi adapter for Combination, whose 21 properties are all nullable Longs, Strings, Doubles,
 * Booleans or lists of nested objects. Each value type gets one adapter that is shared by every
 * field of that type, and each list field uses an element-typed adapter from the same Moshi
 * instance. fromJson reads known names into locals and records in mask which names arrived. It
 * then picks the primary constructor when all names are present and otherwise the cached
 * reflective defaults constructor. Unlike the ProductsResponse adapter, no field rejects a JSON
 * null. toJson emits the names in options order.
 */
package com.ecwid.android.data.products.api.network.objects

import com.ecwid.android.data.products.api.network.objects.ProductsResponse.Combination
import com.ecwid.android.data.products.api.network.objects.ProductsResponse.CombinationOption
import com.ecwid.android.data.products.api.network.objects.ProductsResponse.ProductAttribute
import com.ecwid.android.data.products.api.network.objects.ProductsResponse.WholesalePrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProductsResponse_CombinationJsonAdapter(moshi: Moshi) : JsonAdapter<Combination>() {

    /**
     * A name's position here is its branch number in fromJson and its mask bit; position 20 maps
     * to bit 0x100000. Adding or moving a name means changing the branch, the bit, the all-read
     * mask value and the reflective constructor's parameter types together.
     */
    private val options = JsonReader.Options.of(
        "id",
        "combinationNumber",
        "options",
        "sku",
        "smallThumbnailUrl",
        "thumbnailUrl",
        "hdThumbnailUrl",
        "imageUrl",
        "originalImageUrl",
        "quantity",
        "unlimited",
        "price",
        "wholesalePrices",
        "isShippingRequired",
        "weight",
        "warningLimit",
        "attributes",
        "compareToPrice",
        "lowestPrice",
        "costPrice",
        "outOfZaldeNixBehaviour",
    )

    /**
     * Serves id, combinationNumber, quantity and warningLimit; the boxed Long lets a JSON null
     * come back as null.
     */
    private val nullableLongAdapter =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    /**
     * CombinationOption elements are decoded by whichever adapter the same Moshi instance provides
     * for that type.
     */
    private val optionsListAdapter =
        moshi.adapter<List<CombinationOption>>(
            Types.newParameterizedType(List::class.java, CombinationOption::class.java),
            emptySet(),
            "options",
        )

    /**
     * Shared by all seven String fields: sku, the five image URLs and
     * outOfZaldeNixBehaviour.
     */
    private val stringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "sku")

    /**
     * Serves unlimited and isShippingRequired; the boxed Boolean lets a JSON null stay null
     * instead of becoming false.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "unlimited")

    /**
     * Serves price, weight, compareToPrice, lowestPrice and costPrice.
     */
    private val doubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "price")

    /**
     * WholesalePrice elements come from the Moshi instance's adapter for that type, and a JSON
     * null list reads back as null.
     */
    private val wholesalePricesListAdapter =
        moshi.adapter<List<WholesalePrice>>(
            Types.newParameterizedType(List::class.java, WholesalePrice::class.java),
            emptySet(),
            "wholesalePrices",
        )

    private val attributesListAdapter =
        moshi.adapter<List<ProductAttribute>>(
            Types.newParameterizedType(List::class.java, ProductAttribute::class.java),
            emptySet(),
            "attributes",
        )

    @Volatile
    private var constructorRef: Constructor<Combination>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductsResponse.Combination)"

    override fun fromJson(reader: JsonReader): Combination {
        reader.beginObject()
        // Every local starts null. For a name that never appears, that null is passed on but then
        // replaced by the default, because its mask bit stays set.
        var id: Long? = null
        var combinationNumber: Long? = null
        var optionsValue: List<CombinationOption>? = null
        var sku: String? = null
        var smallThumbnailUrl: String? = null
        var thumbnailUrl: String? = null
        var hdThumbnailUrl: String? = null
        var imageUrl: String? = null
        var originalImageUrl: String? = null
        var quantity: Long? = null
        var unlimited: Boolean? = null
        var price: Double? = null
        var wholesalePrices: List<WholesalePrice>? = null
        var isShippingRequired: Boolean? = null
        var weight: Double? = null
        var warningLimit: Long? = null
        var attributes: List<ProductAttribute>? = null
        var compareToPrice: Double? = null
        var lowestPrice: Double? = null
        var costPrice: Double? = null
        var outOfZaldeNixBehaviour: String? = null
        // Бит поля сбрасывается, когда поле прочитано
        var mask = -1

        // No branch checks for null. An explicit JSON null clears the field's bit like any other
        // value, so that field counts as present and gets null rather than its default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    combinationNumber = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // Named optionsValue so it does not clash with the options field that holds
                    // the JSON names.
                    optionsValue = optionsListAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    sku = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    smallThumbnailUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    hdThumbnailUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    originalImageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    quantity = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    unlimited = booleanAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    price = doubleAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    wholesalePrices = wholesalePricesListAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    isShippingRequired = booleanAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    weight = doubleAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    warningLimit = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    attributes = attributesListAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    compareToPrice = doubleAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    lowestPrice = doubleAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    costPrice = doubleAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    // Bit 0x100000 is bit 20, the last of the 21 fields.
                    outOfZaldeNixBehaviour = stringAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
                else -> {
                    // Неизвестное имя поля: пропустить имя и значение и продолжить.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object, where an enclosing list
        // adapter expects it.
        reader.endObject()

        // -1 with bits 0 to 20 cleared equals -2097152, which is -(2^21). It holds only when all
        // 21 names appeared, even if some of them held null.
        if (mask == -2097152) {
            return Combination(
                id = id,
                combinationNumber = combinationNumber,
                options = optionsValue,
                sku = sku,
                smallThumbnailUrl = smallThumbnailUrl,
                thumbnailUrl = thumbnailUrl,
                hdThumbnailUrl = hdThumbnailUrl,
                imageUrl = imageUrl,
                originalImageUrl = originalImageUrl,
                quantity = quantity,
                unlimited = unlimited,
                price = price,
                wholesalePrices = wholesalePrices,
                isShippingRequired = isShippingRequired,
                weight = weight,
                warningLimit = warningLimit,
                attributes = attributes,
                compareToPrice = compareToPrice,
                lowestPrice = lowestPrice,
                costPrice = costPrice,
                outOfZaldeNixBehaviour = outOfZaldeNixBehaviour,
            )
        }
        // Не все поля прочитаны: значения по умолчанию подставляет синтетический конструктор
        val constructor: Constructor<Combination> = constructorRef
            ?: Combination::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Double::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Double::class.javaObjectType,
                Long::class.javaObjectType,
                List::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // For example, a body with only id and price clears bits 0 and 11 and gives mask -2050.
        // The other 19 bits stay set, so those parameters take their defaults and the nulls passed
        // for them are ignored. The trailing null fills the marker parameter. The type list above
        // must match Combination's parameters exactly, in order; otherwise the lookup throws
        // NoSuchMethodException on the first object that lacks a field.
        return constructor.newInstance(
            id,
            combinationNumber,
            optionsValue,
            sku,
            smallThumbnailUrl,
            thumbnailUrl,
            hdThumbnailUrl,
            imageUrl,
            originalImageUrl,
            quantity,
            unlimited,
            price,
            wholesalePrices,
            isShippingRequired,
            weight,
            warningLimit,
            attributes,
            compareToPrice,
            lowestPrice,
            costPrice,
            outOfZaldeNixBehaviour,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Combination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in options order. Whether a null field's name appears at all depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("combinationNumber")
        nullableLongAdapter.toJson(writer, value.combinationNumber)
        writer.name("options")
        optionsListAdapter.toJson(writer, value.options)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("smallThumbnailUrl")
        stringAdapter.toJson(writer, value.smallThumbnailUrl)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("hdThumbnailUrl")
        stringAdapter.toJson(writer, value.hdThumbnailUrl)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("originalImageUrl")
        stringAdapter.toJson(writer, value.originalImageUrl)
        writer.name("quantity")
        nullableLongAdapter.toJson(writer, value.quantity)
        writer.name("unlimited")
        booleanAdapter.toJson(writer, value.unlimited)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("wholesalePrices")
        wholesalePricesListAdapter.toJson(writer, value.wholesalePrices)
        writer.name("isShippingRequired")
        booleanAdapter.toJson(writer, value.isShippingRequired)
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.name("warningLimit")
        nullableLongAdapter.toJson(writer, value.warningLimit)
        writer.name("attributes")
        attributesListAdapter.toJson(writer, value.attributes)
        writer.name("compareToPrice")
        doubleAdapter.toJson(writer, value.compareToPrice)
        writer.name("lowestPrice")
        doubleAdapter.toJson(writer, value.lowestPrice)
        writer.name("costPrice")
        doubleAdapter.toJson(writer, value.costPrice)
        writer.name("outOfZaldeNixBehaviour")
        stringAdapter.toJson(writer, value.outOfZaldeNixBehaviour)
        writer.endObject()
    }
}
