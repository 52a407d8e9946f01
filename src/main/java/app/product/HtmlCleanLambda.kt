package app.product

import com.ecwid.android.accountsettings.api.network.AccountSettingsApi
import org.jsoup.Jsoup

class HtmlCleanLambda(private val target: Any, private val mode: Int) : Function0<Any?> {
    /**
     * Mode 0 needs a String target, else ClassCastException; every nonzero mode takes the else
     * branch.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> {
            val raw = Jsoup.parse(target as String).text()
            // Each whitespace run, newlines included, becomes one space.
            Regex("\\s+").replace(raw, " ")
        }
        else -> {
            // In this mode the target must be the account settings API.
            target as AccountSettingsApi
            AccountSettingsApi.service().load(true)
        }
    }
}
