package app.product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The text of an HTML description without its markup (HtmlCleanLambda's mode 0), worked out off the main thread. */
suspend fun stripHtmlAsync(text: String): String? = withContext(Dispatchers.Default) {
    HtmlCleanLambda(text, 0).invoke() as String?
}
