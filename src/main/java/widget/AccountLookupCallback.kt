package widget

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a waiting account lookup with the languages of the chat account, or null when the
 * lookup found no account. A lookup that was cancelled meanwhile is left alone.
 */
class AccountLookupCallback(
    private val client: ChatWidgetProvider,
    private val continuation: CancellableContinuation<List<String>?>,
) : (List<String>?) -> Unit {
    override fun invoke(languages: List<String>?) {
        client.logger.log("getAccount(): languages = $languages", null)
        if (continuation.isActive) continuation.resume(languages)
    }
}
