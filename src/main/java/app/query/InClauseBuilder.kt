package app.query

/**
 * Builds a Realm "field IN {...}" clause with the values written into the text: strings quoted,
 * other values as they print. No values give FALSEPREDICATE, which matches nothing.
 */
object InClauseBuilder {
    fun build(name: String, values: Collection<Any>): String =
        if (values.isEmpty()) {
            "FALSEPREDICATE"
        } else {
            values.joinToString(separator = ", ", prefix = "$name IN {", postfix = "}") { value ->
                if (value is String || value is Char) {
                    "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\""
                } else {
                    value.toString()
                }
            }
        }
}

fun String.build(values: Collection<Any>): String = InClauseBuilder.build(this, values)
