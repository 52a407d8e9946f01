package app.text

/** Builds display text from pieces. */
object StringFormatter {

    /** The pieces one after the other, as plain text ("a", "\n", "b" gives "a\nb"); a null piece adds nothing. */
    @JvmStatic
    fun join(vararg parts: CharSequence?): String {
        val builder = StringBuilder()
        for (part in parts) {
            if (part != null) builder.append(part)
        }
        return builder.toString()
    }
}
