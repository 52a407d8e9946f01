/*
 * Lists the supported date patterns, each tied to a display string resource and an accessibility
 * label resource, and exposes them through a FormatLookup companion: values maps pattern text to
 * its constant, and fallback yields DD_MM_YYYY.
 */
package app.profile3

import androidx.annotation.StringRes
import hg.StringResources

enum class DateFormat2(val format: String, @StringRes val resId: Int) : StringIdentified {
    DD_MM_YYYY("dd-MM-yyyy", StringResources.DD_MM_YYYY),
    DD_MM_YYYY_SLASH("dd/MM/yyyy", StringResources.DD_MM_YYYY_SLASH),
    DD_MM_YYYY_DOT("dd.MM.yyyy", StringResources.DD_MM_YYYY_DOT),
    MM_DD_YYYY("MM-dd-yyyy", StringResources.MM_DD_YYYY),
    MM_DD_YYYY_SLASH("MM/dd/yyyy", StringResources.MM_DD_YYYY_SLASH),
    YYYY_MM_DD_SLASH("yyyy/MM/dd", StringResources.YYYY_MM_DD_SLASH),
    MMM_D_YYYY("MMM d, yyyy", StringResources.MMM_D_YYYY),
    MMMM_D_YYYY("MMMM d, yyyy", StringResources.MMMM_D_YYYY),
    /**
     * In Java date-pattern syntax the doubled quote prints one apostrophe, so this renders a
     * two-digit year after an apostrophe.
     */
    EEE_MMM_D_YY("EEE, MMM d, ''yy", StringResources.EEE_MMM_D_YY),
    EEE_MMMM_D_YYYY("EEE, MMMM d, yyyy", StringResources.EEE_MMMM_D_YYYY);

    /**
     * The when covers every constant and must stay exhaustive, so a new constant will not compile
     * until it gets a label here.
     */
    @StringRes
    override fun getAccessibilityStringId(): Int = when(this) {
            DD_MM_YYYY -> StringResources.date_format_1_accessibility_label
            DD_MM_YYYY_SLASH -> StringResources.date_format_2_accessibility_label
            DD_MM_YYYY_DOT -> StringResources.date_format_3_accessibility_label
            MM_DD_YYYY -> StringResources.date_format_4_accessibility_label
            MM_DD_YYYY_SLASH -> StringResources.date_format_5_accessibility_label
            YYYY_MM_DD_SLASH -> StringResources.date_format_6_accessibility_label
            MMM_D_YYYY -> StringResources.date_format_7_accessibility_label
            MMMM_D_YYYY -> StringResources.date_format_8_accessibility_label
            EEE_MMM_D_YY -> StringResources.date_format_9_accessibility_label
            EEE_MMMM_D_YYYY -> StringResources.date_format_10_accessibility_label
        }

    /**
     * Returns the resource passed to the constructor, unlike the when-based label above.
     */
    @StringRes
    override fun getStringId(): Int = resId

    companion object: FormatLookup<DateFormat2> {
        private val defaultFormat = DateFormat2.DD_MM_YYYY
        override val fallback: DateFormat2
            get() = defaultFormat

        override val values: Map<String, DateFormat2>
            get() = formatMap
        /**
         * Built once with associateBy keyed on format; the ten patterns are distinct, so each
         * constant gets its own key.
         */
        private val formatMap: Map<String, DateFormat2> = DateFormat2.values().associateBy { it.format }
    }
}
