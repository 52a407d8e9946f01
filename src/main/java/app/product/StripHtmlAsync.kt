/*
 * Extracts plain text from HTML on the default dispatcher, collapsing each whitespace run into one
 * space.
 */
package app.product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

class StripHtmlAsync(private val html: String) {
    suspend fun strip(): String = withContext(Dispatchers.Default) {
        val text = Jsoup.parse(html).text()
        Regex("\\s+").replace(text, " ")
    }
}
