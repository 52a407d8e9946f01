/*
 * Lists the supported time patterns with display and accessibility string resources, and exposes
 * them through a FormatLookup companion. Its values map pattern text to the constant, and its
 * fallback is HH_MM_COLON.
 */
package app.profile3

import androidx.annotation.StringRes
import hg.StringResources

enum class TimeFormat(val format: String, @StringRes val resId: Int) : StringIdentified {
    HH_MM_COLON("HH:mm", StringResources.HH_MM_COLON),
    HH_MM_SS_COLON("HH:mm:ss", StringResources.HH_MM_SS_COLON),
    /**
     * In Java pattern syntax, hh is the 1–12 hour and a is the AM/PM marker, while HH in the first
     * two constants is the 0–23 hour.
     */
    HH12_MM_COLON("hh:mm a", StringResources.HH12_MM_COLON),
    HH12MM_SS_COLON("hh:mm:ss a", StringResources.HH12MM_SS_COLON);

    @StringRes
    override fun getAccessibilityStringId(): Int = when(this) {
            HH_MM_COLON -> StringResources.time_format_1_accessibility_label
            HH_MM_SS_COLON -> StringResources.time_format_2_accessibility_label
            HH12_MM_COLON -> StringResources.time_format_3_accessibility_label
            HH12MM_SS_COLON -> StringResources.time_format_4_accessibility_label
        }

    /**
     * Returns the constructor's resId, whereas the accessibility label comes from the exhaustive
     * when above.
     */
    @StringRes
    override fun getStringId(): Int = resId

    companion object : FormatLookup<TimeFormat> {
        private val defaultFormat = TimeFormat.HH_MM_COLON
        override val fallback: TimeFormat
            get() = defaultFormat

        override val values: Map<String, TimeFormat>
            get() = formatMap

        /**
         * Keyed on the four distinct patterns, so each constant gets exactly one entry.
         */
        private val formatMap: Map<String, TimeFormat> = TimeFormat.values().associateBy { it.format }
    }
}
