package app.profile3

import resources.StringResources

/**
 * Units of weight supported.
 *
 * @property stringId ID of the string resource for textual representation of the entry.
 * @property accessibilityStringId ID of the string resource for accessibility
 * representation of the entry.
 */
enum class WeightUnit(private val stringRes: Int, private val accessibilityRes: Int) :
        StringIdentified {
    /** Gram unit */
    GRAM(
        StringResources.gram,
        StringResources.weigth_unit_gram_accessibility_label
    ),

    /** Kilogram unit */
    KILOGRAM(
        StringResources.kilogram,
        StringResources.weigth_unit_kg_accessibility_label
    ),

    /** Carat unit */
    CARAT(
        StringResources.carat,
        StringResources.weigth_unit_carat_accessibility_label
    ),

    /** Pound unit */
    POUND(
        StringResources.pound,
        StringResources.weigth_unit_pound_accessibility_label
    ),

    /** Ounce unit */
    OUNCE(StringResources.ounce, StringResources.weigth_unit_ounce_accessibility_label);

    override fun getStringId(): Int = stringRes

    override fun getAccessibilityStringId(): Int = accessibilityRes
}
