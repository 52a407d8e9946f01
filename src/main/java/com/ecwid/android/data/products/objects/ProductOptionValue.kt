/*
 * Models one option choice with its price change. It names each modifier type three ways: a
 * display symbol, the API's JSON name and the stored Realm name.
 */
package com.ecwid.android.data.products.objects

import java.io.Serializable
import java.util.EnumMap

/**
 * One choice of a product option, with the amount or percentage it adds to the price.
 */
data class ProductOptionValue(
    var text: String = "",
    var priceModifier: Double = 0.0,
    var priceModifierType: ModifierType = ModifierType.defaultType,
    var isDefault: Boolean = false,
) : Serializable {

    /**
     * Each constant has an entry in all three maps, so the getValue lookups below never throw. A
     * new constant needs an entry in each map.
     */
    enum class ModifierType {
        ABSOLUTE,
        PERCENT;

        fun isPercent(): Boolean = this == PERCENT

        fun symbol(): String = symbols.getValue(this)

        fun jsonName(): String = jsonNames.getValue(this)

        fun realmName(): String = realmNames.getValue(this)

        companion object {
            @JvmField
            val defaultType: ModifierType = ABSOLUTE

            @JvmField
            val symbols: Map<ModifierType, String> = EnumMap<ModifierType, String>(ModifierType::class.java).apply {
                put(ABSOLUTE, "$")
                put(PERCENT, "%")
            }

            @JvmField
            val jsonNames: Map<ModifierType, String> = EnumMap<ModifierType, String>(ModifierType::class.java).apply {
                put(ABSOLUTE, "ABSOLUTE")
                put(PERCENT, "PERCENT")
            }

            @JvmField
            val realmNames: Map<ModifierType, String> = EnumMap<ModifierType, String>(ModifierType::class.java).apply {
                // The Realm names are lower case, so PERCENT is "percent" here but "PERCENT" in
                // jsonNames.
                put(ABSOLUTE, "absolute")
                put(PERCENT, "percent")
            }
        }
    }
}
