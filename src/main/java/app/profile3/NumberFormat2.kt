/*
 * Enumerates four separator pairings, each named by how 1999.99 renders with it, and answers the
 * NumberSeparators queries by switching on the constant. fromPattern goes the other way,
 * rebuilding that sample from two separators and looking it up.
 */
package app.profile3

import androidx.annotation.StringRes
import app.auth3.NumberSeparators
import hg.StringResources

enum class NumberFormat2(val format: String) : NumberSeparators, AccessibilityStringProvider {
    GROUP_SPACE_DECIMAL_DOT("1 999.99"),
    GROUP_COMMA_DECIMAL_DOT("1,999.99"),
    GROUP_SPACE_DECIMAL_COMMA("1 999,99"),
    GROUP_DOT_DECIMAL_COMMA("1.999,99");

    @StringRes
    override fun getAccessibilityStringId(): Int = when(this) {
            GROUP_SPACE_DECIMAL_DOT -> StringResources.number_format_1_accessibility_label
            GROUP_COMMA_DECIMAL_DOT -> StringResources.number_format_2_accessibility_label
            GROUP_SPACE_DECIMAL_COMMA -> StringResources.number_format_3_accessibility_label
            GROUP_DOT_DECIMAL_COMMA -> StringResources.number_format_4_accessibility_label
        }

    override fun getDecimalSeparator(): String = when(this){
            GROUP_SPACE_DECIMAL_DOT, GROUP_COMMA_DECIMAL_DOT -> "."
            GROUP_SPACE_DECIMAL_COMMA, GROUP_DOT_DECIMAL_COMMA -> ","
        }

    /**
     * Together with getDecimalSeparator this inverts fromPattern: passing a constant's two
     * separators back in returns that same constant.
     */
    override fun getGroupSeparator(): String = when(this){
            GROUP_SPACE_DECIMAL_DOT, GROUP_SPACE_DECIMAL_COMMA -> " "
            GROUP_COMMA_DECIMAL_DOT -> ","
            GROUP_DOT_DECIMAL_COMMA -> "."
        }

    companion object {
        private val defaultFormat: NumberFormat2 = NumberFormat2.GROUP_SPACE_DECIMAL_DOT

        fun fromPattern(
            groupSeparator: String?,
            decimalSeparator: String?
        ): NumberFormat2
          {
              // For example, "," and "." build "1,999.99", giving GROUP_COMMA_DECIMAL_DOT. A null
              // separator is templated as the text null, so it falls back to
              // GROUP_SPACE_DECIMAL_DOT, as does any unlisted pair.
              val format = "1$groupSeparator" + "999$decimalSeparator" + "99"
              return formatMap[format] ?: defaultFormat
          }

        private val formatMap: Map<String, NumberFormat2> = NumberFormat2.values().associateBy { it.format }
    }
}
