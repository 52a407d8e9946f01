/*
 * Converts subscription settings between JSON and ProductsResponse.SubscriptionSettings: two
 * nullable Boolean flags and a nullable list of RecurringChargeSettings. fromJson reads the flags
 * through one Boolean adapter and the list through a list adapter, whose elements Moshi parses
 * with its adapter for RecurringChargeSettings. A bit mask records which of the three keys
 * appeared, and from it fromJson chooses the plain constructor or a cached default-argument
 * constructor. toJson writes the three keys back in options order.
 */
package com.ecwid.android.data.products.api.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductsResponse_SubscriptionSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsResponse.SubscriptionSettings>() {
    /**
     * The position of each key is the index selectName returns and the mask bit that key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionAllowed",
            "oneTimePurchaseAllowed", "recurringChargeSettings")

    /**
     * Shared by subscriptionAllowed and oneTimePurchaseAllowed, and boxed so that JSON null reads
     * as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "subscriptionAllowed")

    /**
     * The element type is built at runtime with Types.newParameterizedType, so each element in the
     * array goes through Moshi's adapter for RecurringChargeSettings.
     */
    private val listAdapter: JsonAdapter<List<ProductsResponse.RecurringChargeSettings>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ProductsResponse.RecurringChargeSettings::class.java), emptySet(),
            "recurringChargeSettings")

    @Volatile
    private var cachedConstructor: Constructor<ProductsResponse.SubscriptionSettings>? = null

    override fun fromJson(reader: JsonReader): ProductsResponse.SubscriptionSettings {
        var result: ProductsResponse.SubscriptionSettings
        reader.beginObject()
        var subscriptionAllowed: Boolean? = null
        var oneTimePurchaseAllowed: Boolean? = null
        var recurringChargeSettings: List<ProductsResponse.RecurringChargeSettings>? = null
        // Bits 0, 1 and 2 stand for subscriptionAllowed, oneTimePurchaseAllowed and
        // recurringChargeSettings.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    subscriptionAllowed = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    oneTimePurchaseAllowed = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An empty JSON array gives an empty list and still clears bit 2; only an
                    // absent key leaves the default to the constructor.
                    recurringChargeSettings = listAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -8 means all three keys were seen. For example, a body without oneTimePurchaseAllowed
        // gives -1 and ~1 and ~4 = -6, so that flag takes its declared default.
        if (mask == -8) {
            result = ProductsResponse.SubscriptionSettings(subscriptionAllowed, oneTimePurchaseAllowed,
                recurringChargeSettings)
        } else {
            var constructor: Constructor<ProductsResponse.SubscriptionSettings>? =
                cachedConstructor
            constructor = if (constructor == null) {
                // The parameters are Boolean, Boolean, raw List, then the mask and the marker;
                // generic arguments are erased, so List is looked up without its element type.
                val localConstructor = ProductsResponse.SubscriptionSettings::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

                // Cached for later calls; a race between first calls only repeats the lookup.
                this.cachedConstructor = localConstructor
                localConstructor
            } else {
                constructor
            }
            // Each set bit in the mask makes its parameter take the default instead of the null
            // passed.
            result = constructor.newInstance(subscriptionAllowed, oneTimePurchaseAllowed,
                recurringChargeSettings, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ProductsResponse.SubscriptionSettings?) {
        var value = value
        if (value == null) {
            // Null is refused; wrap the adapter with nullSafe() to write it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionAllowed")
        booleanAdapter.toJson(writer, value.subscriptionAllowed)
        writer.name("oneTimePurchaseAllowed")
        booleanAdapter.toJson(writer, value.oneTimePurchaseAllowed)
        writer.name("recurringChargeSettings")
        // Each list element is written by the RecurringChargeSettings adapter that Moshi resolved.
        listAdapter.toJson(writer, value.recurringChargeSettings)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductsResponse.SubscriptionSettings)"
    }
}
