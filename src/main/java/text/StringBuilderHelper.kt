package text

/** Finishes text begun in a StringBuilder. */
object StringBuilderHelper {

    /** What [builder] holds, then [text] and [end]. */
    @JvmStatic
    fun appendAndBuild(text: Any?, end: String, builder: StringBuilder): String =
        builder.append(text).append(end).toString()

    /** What [builder] holds, then [first] and [second]. */
    @JvmStatic
    fun join(first: Any?, second: Any?, builder: StringBuilder): String =
        builder.append(first).append(second).toString()
}
