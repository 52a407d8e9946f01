package textutil

/** Joins a message from its parts, as string templates compile to. */
object TextJoin {
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
