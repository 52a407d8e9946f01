package app.di10

import app.reports3.DayBoundaries
import org.koin.core.definition.Definition

/**
 * This builds a new DayBoundaries each time it runs, on the time zone provider that the container holds.
 */
internal val SessionDefinition: Definition<DayBoundaries> = { paramsHolder ->
    DayBoundaries(get())
}
