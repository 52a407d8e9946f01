package app.di10

import app.filters.DefaultFilterState
import app.reports3.ReportsMetric
import org.koin.core.definition.Definition

/**
 * The metric is taken from the first definition parameter.
 */
internal val ItemScopedDefinition: Definition<DefaultFilterState> = { paramsHolder ->
    DefaultFilterState(
        get(),
        paramsHolder.component1<ReportsMetric>(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
