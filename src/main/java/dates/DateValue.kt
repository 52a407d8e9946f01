package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A date as the server reads and writes it ("yyyy-MM-dd HH:mm:ss Z", as DateAdapter); toString
 * gives that text, so Retrofit sends it as a query value.
 */
class DateValue(val date: Date) {

    override fun toString(): String = newFormat().format(date)

    override fun equals(other: Any?): Boolean = other is DateValue && other.date == date

    override fun hashCode(): Int = date.hashCode()

    companion object {
        private const val PATTERN = "yyyy-MM-dd HH:mm:ss Z"

        // SimpleDateFormat is not thread-safe: one per call.
        private fun newFormat() = SimpleDateFormat(PATTERN, Locale.US)

        @JvmStatic
        fun of(date: Date): DateValue = DateValue(date)

        @JvmStatic
        fun from(date: Date): DateValue = DateValue(date)

        @JvmStatic
        fun fromDate(date: Date): DateValue = DateValue(date)

        /** The date in [text], or null when it is not in the server's format. */
        @JvmStatic
        fun parse(text: String): Date? =
            try {
                newFormat().parse(text)
            } catch (e: ParseException) {
                null
            }
    }
}
