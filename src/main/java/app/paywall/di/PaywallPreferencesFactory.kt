/*
 * Koin definition that builds PaywallPreferences from the scope's SyncController and ignores any
 * parameters.
 */
package app.paywall.di

import app.auth3.SyncController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val paywallPreferencesFactory = { scope: Scope, _: ParametersHolder ->
    PaywallPreferences(
        scope.get<SyncController>(),
    )
}
