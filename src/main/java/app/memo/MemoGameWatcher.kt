/*
 * Watches an edit field and, only in the listed environments, opens the memo game in a modal
 * navigator when the whole text matches a trigger phrase, then records a global analytics event.
 * The environment check and the phrase list are each computed once, on first use.
 */
package app.memo

import android.text.Editable
import app.analytics.Analytics2
import app.api.AnalyticsTracker
import app.core2.EnvironmentResolver
import app.core2.TextUtils2
import app.modal2.NavigatorType
import memo.MemoFragmentFactory
import systembar.SimpleTextWatcher

class MemoGameWatcher: SimpleTextWatcher() {

    /**
     * True for exactly five environments; every other environment makes afterTextChanged return at
     * once.
     */
    private val enabled: Boolean by lazy {
        when (EnvironmentResolver.currentEnvironment()) {
            EnvironmentResolver.Environment2.DEV,
            EnvironmentResolver.Environment2.SUPPORT,
            EnvironmentResolver.Environment2.ECWID,
            EnvironmentResolver.Environment2.ECOM,
            EnvironmentResolver.Environment2.LIGHTSPEED -> true
            else -> false
        }
    }

    /**
     * Builds 8 phrases, each of 2 base phrases under each of 4 prefixes, e.g. "how to play " +
     * "acme game" gives "how to play acme game".
     */
    private val keywords: List<String> by lazy {

        val solicitations = listOf("acme memo game", "acme game")
        val prefixes = listOf("", "play ", "how to play ", "i want to play ")

        solicitations.flatMap { basePhrase ->
            prefixes.map { prefix -> prefix + basePhrase}
        }.map { keyword ->
            TextUtils2.toLowerCaseLocale(keyword)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        if (!enabled) return

        // A null editable yields null and nothing happens; otherwise the match is exact, so extra
        // spaces or surrounding words do not trigger.
        val query = editable?.toString()?.lowercase()

        if (query != null && keywords.contains(query)) {
            AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(
                MemoFragmentFactory()
            )
            Analytics2.trackGlobalEvent("ee_memo_launched")
        }
    }

}
