/*
 * Checks that a granted scope string contains every word of the scope list stored in resources.
 */
package app.core2

import app.config4.AuthResourceIds
import app.transition2.ResourceResolver

suspend fun checkAuthScope(scope: String): Boolean {
    val requiredScopes =
        WordSplitter.splitWords((WordSplitter.LOCALE_SPLITTER.value as ResourceResolver).getString(AuthResourceIds.ecwid_auth_scope))
    // Word order and extra granted words don't matter, and an empty required list always passes.
    return WordSplitter.splitWords(scope).containsAll(requiredScopes)
}
