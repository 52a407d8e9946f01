/*
 * Returns the AccountSettingsManager object itself on every call, through one shared provider
 * instance.
 */
package app.di10

import app.profile3.AccountSettingsManager

class DefaultProvider : Function0<AccountSettingsManager> {
    override fun invoke(): AccountSettingsManager {
        return AccountSettingsManager
    }

    companion object {
        val instance = DefaultProvider()
    }
}
