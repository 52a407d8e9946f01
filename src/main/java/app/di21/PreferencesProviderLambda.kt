/*
 * Koin factory for PreferencesStore that ignores its scope and parameters and wraps the SITE_CARD
 * preferences obtained from PreferencesProvider.
 */
package app.di21

import app.account.PreferencesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import site.card.PreferencesStore

object PreferencesProviderLambda :
    Function2<Scope, ParametersHolder, PreferencesStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PreferencesStore {
        return PreferencesStore(
            PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.SITE_CARD),
        )
    }
}
