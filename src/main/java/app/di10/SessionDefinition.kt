package app.di10

import app.reports3.DayBoundaries
import org.koin.core.definition.Definition

/**
 * This builds a new DayBoundaries with no dependencies each time it runs.
 */
internal val SessionDefinition: Definition<DayBoundaries> = { paramsHolder ->
    DayBoundaries()
}
