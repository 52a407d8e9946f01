/*
 * Kind 0 passes the argument, cast to Throwable, to the captured error handler; any other kind
 * ignores both and refreshes site settings.
 */
package app.orders.actions

import app.di4.SiteSettingsFeature
import order.editor.ErrorHandlerFunction

class ProfileUpdateCallback(private val captured: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (captured as ErrorHandlerFunction).invoke(p1 as Throwable)
            else -> SiteSettingsFeature.feature.config().refreshSettings()
        }
    }

}
