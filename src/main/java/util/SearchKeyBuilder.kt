package util

/** The search keys of the *Insensitive fields: hands on to search.SearchKeyBuilder; no text gives no key. */
object SearchKeyBuilder {

    @JvmStatic
    fun build(text: String): String = search.SearchKeyBuilder.build(text)

    @JvmStatic
    @JvmName("buildOrNull")
    fun build(text: String?): String? = text?.let { search.SearchKeyBuilder.build(it) }
}
