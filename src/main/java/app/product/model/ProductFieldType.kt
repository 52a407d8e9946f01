/*
 * Two field kinds, each mapped to a lowercase name in names, with anotherType giving the opposite
 * kind.
 */
package app.product.model

import java.util.EnumMap

enum class ProductFieldType {
    SELECTION,
    INPUT;

    /**
     * getValue throws if a constant has no entry in names, so any new constant must be added
     * there.
     */
    fun getName(): String = names.getValue(this)

    val anotherType
        get() = when (this) {
            SELECTION -> INPUT
            INPUT -> SELECTION
        }

    companion object {
        @JvmField val defaultType = SELECTION

        @JvmField val names: Map<ProductFieldType, String> =
            EnumMap<ProductFieldType, String>(ProductFieldType::class.java).apply {
                putAll(arrayOf(defaultType to "selection", INPUT to "input"))
            }
    }
}
