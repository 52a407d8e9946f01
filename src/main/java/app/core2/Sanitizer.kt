package app.core2

/** A [StringTransform] whose one step is named sanitize, as the log redactors write it. */
interface Sanitizer : StringTransform {
    fun sanitize(sourceStr: String): String

    override fun transform(str: String): String = sanitize(str)
}
