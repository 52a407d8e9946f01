package app.di10

import app.core2.EnvironmentResolver
import org.koin.core.definition.Definition

/**
 * Definition to retrieve the current [EnvironmentResolver.Environment2]
 */
internal val DefaultSettingsDefinition: Definition<EnvironmentResolver.Environment2> = { paramsHolder ->
    EnvironmentResolver.currentEnvironment()
}
