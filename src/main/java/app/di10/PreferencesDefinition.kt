package app.di10

import app.account.PreferencesProvider
import app.profile3.InAppLaunchPrefs
import org.koin.core.definition.Definition

/**
 * Preferences instances definition
 */
internal val PreferencesDefinition: Definition<InAppLaunchPrefs> = { paramsHolder ->
    InAppLaunchPrefs(PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.DEFAULT))
}
