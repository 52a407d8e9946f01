/*
 * Builds a PlanUpdateAnalytics from two dependencies that Koin resolves by type.
 */
package app.di10

import app.profile3.PlanUpdateAnalytics
import org.koin.core.definition.Definition

internal val PlanUpdateAnalyticsDefinition: Definition<PlanUpdateAnalytics> = { paramsHolder ->
    PlanUpdateAnalytics(
        get(),
        get()
    )
}
