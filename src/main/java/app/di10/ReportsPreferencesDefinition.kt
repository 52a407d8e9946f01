/*
 * Builds ReportsSettings over the SharedPreferences that PreferencesProvider returns for
 * PreferenceFile.REPORTS. The scope and the call parameters go unused, and nothing is cached here.
 */
package app.di10

import android.content.SharedPreferences
import app.account.PreferencesProvider
import app.account.PreferencesProvider.PreferenceFile
import app.reports3.ReportsSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportsPreferencesDefinition : (Scope, ParametersHolder) -> ReportsSettings {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReportsSettings {
        val preferences: SharedPreferences = PreferencesProvider.getPreferences(PreferenceFile.REPORTS)
        return ReportsSettings(preferences)
    }
}
