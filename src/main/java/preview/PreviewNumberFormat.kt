package preview

import app.auth3.NumberSeparators

/** The separators that the layout editor's preview of a number field shows: "." for decimals, "," for groups. */
class PreviewNumberFormat : NumberSeparators {
    override fun getDecimalSeparator(): String = "."
    override fun getGroupSeparator(): String = ","
}
