package text

import strings.StringConcatenator

/** Builds text from pieces, as string templates do. */
object StringConcat {

    /** [prefix] then [value]: concat(404, "HTTP ") gives "HTTP 404". */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = StringConcatenator.concat(value, prefix)

    /** The pieces one after the other. */
    @JvmStatic
    fun concat(vararg parts: String?): String = StringFormatter.concat(*parts)
}
