package text

/** Begins text in a StringBuilder that the caller goes on appending to. */
object TextBuilder {

    /** A StringBuilder holding [first] then [second]. */
    @JvmStatic
    fun concat(first: Any?, second: Any?): StringBuilder = StringBuilder().append(first).append(second)
}
