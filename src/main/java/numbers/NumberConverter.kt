package numbers

/**
 * Turns a number into the text that a report shows: compact (1.2K) or in full. convertA and convertB are the two
 * as functions of a number.
 */
interface NumberConverter {

    fun formatCompact(value: Number): String

    fun formatPlain(value: Number): String

    fun convertA(value: Number): Any? = formatCompact(value)

    fun convertB(value: Number): Any? = formatPlain(value)
}
