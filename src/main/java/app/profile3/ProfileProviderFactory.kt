/*
 * Serves as a Koin definition that ignores its scope and parameters and returns the
 * AccountSettingsManager object; one shared factory instance is kept.
 */
package app.profile3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileProviderFactory : (Scope, ParametersHolder) -> AccountSettingsManager {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccountSettingsManager =
        AccountSettingsManager

    companion object {
        val instance = ProfileProviderFactory()
    }
}
