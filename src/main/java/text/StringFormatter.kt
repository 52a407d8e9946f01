package text

/** Builds text from pieces, as string templates do. */
object StringFormatter {

    /** The pieces one after the other; a null piece reads "null". */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }

    /** The pieces one after the other, [separator] being one of them ("a", "\n", "b" gives "a\nb"). */
    @JvmStatic
    fun join(first: Any?, separator: Any?, last: Any?): String = concat(first, separator, last)

    /** What [builder] holds, then [text] and [end]. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, text: String?, end: Char): String =
        builder.append(text).append(end).toString()

    /** The element [index] places from the end of [list]: 1 is the last. */
    @JvmStatic
    fun <T> getFromEnd(index: Int, list: List<T>): T = list[list.size - index]
}
