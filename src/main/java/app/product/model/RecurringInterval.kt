package app.product.model

/**
 * How often a subscription product is charged. [value] is the name the server and the stored settings use
 * ("DAY", "WEEK", "MONTH", "YEAR"); any other name is kept as a [CustomInterval].
 */
sealed class RecurringInterval(val value: String) {
    object DayInterval : RecurringInterval("DAY")
    object WeekInterval : RecurringInterval("WEEK")
    object MonthInterval : RecurringInterval("MONTH")
    object YearInterval : RecurringInterval("YEAR")

    class CustomInterval(value: String) : RecurringInterval(value) {
        override fun equals(other: Any?): Boolean = other is CustomInterval && other.value == value
        override fun hashCode(): Int = value.hashCode()
    }
}
