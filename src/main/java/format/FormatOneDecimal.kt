package format

import java.util.Locale

/** The value with one digit after the point, rounded half up (e.g. 2.25 gives "2.3"); NaN and infinities print as Kotlin prints them. */
fun formatOneDecimal(value: Float): String {
    if (value.isNaN() || value.isInfinite()) return value.toString()
    return String.format(Locale.ROOT, "%.1f", value)
}
