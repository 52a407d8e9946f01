/*
 * Enumerates the length units, mapping each to a display string resource and an accessibility
 * label resource.
 */
package app.profile3

import androidx.annotation.StringRes
import hg.StringResources

enum class LengthUnit : StringIdentified {
    IN,
    CM,
    MM,
    YD;

    @StringRes
    override fun getAccessibilityStringId(): Int = when(this) {
            IN -> StringResources.length_unit_inch_accessibility_label
            CM -> StringResources.length_unit_cm_accessibility_label
            MM -> StringResources.length_unit_mm_accessibility_label
            YD -> StringResources.length_unit_yard_accessibility_label
        }

    /**
     * The display resource is chosen in code rather than passed to the constructor, so a new
     * constant needs a branch here and in getAccessibilityStringId before it compiles.
     */
    @StringRes
    override fun getStringId(): Int = when(this) {
            IN -> StringResources.inch
            CM -> StringResources.centimeter
            MM -> StringResources.millimeter
            YD -> StringResources.yard
        }
}
