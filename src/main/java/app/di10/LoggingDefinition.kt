/*
 * Builds a new Analytics with its no-argument constructor and ignores parameters.
 */
package app.di10

import app.auth3.Analytics
import org.koin.core.definition.Definition

internal val LoggingDefinition: Definition<Analytics> = { paramsHolder ->
    Analytics()
}
