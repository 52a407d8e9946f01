package app.di10

import app.reports3.ReportsSettings
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * Parameters are ignored, and each call builds a new ReportsSettings on the preferences that the
 * container holds.
 */
internal val AnalyticsDefinition: Definition<ReportsSettings> = { paramsHolder: ParametersHolder ->
    ReportsSettings(get())
}
