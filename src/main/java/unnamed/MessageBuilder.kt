package unnamed

/** Builds exception messages from their pieces. */
object MessageBuilder {

    /** Appends [parts] to [builder], in order, and gives the whole text. */
    @JvmStatic
    fun concat(builder: StringBuilder, vararg parts: Any?): String {
        for (part in parts) builder.append(part)
        return builder.toString()
    }

    @JvmStatic
    fun build(builder: StringBuilder, vararg parts: Any?): String = concat(builder, *parts)

    /** [prefix], [value] and [suffix], for the caller to go on with. */
    @JvmStatic
    fun of(value: Long, prefix: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)
}
