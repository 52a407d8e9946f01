package search

import java.util.Locale

/**
 * Builds the key that the *Insensitive fields store and that searches compare with: the text in
 * lower case, so that "Shirt" and "shirt" find each other.
 */
object SearchKeyBuilder {

    @JvmStatic
    fun build(text: String): String = normalize(text)

    @JvmStatic
    fun normalize(text: String): String = text.lowercase(Locale.ROOT)
}
