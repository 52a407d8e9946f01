package app.di10

import app.coroutines3.UpdateLoader
import org.koin.core.definition.Definition

/**
 * All eight constructor dependencies are resolved from Koin, so each one needs a definition.
 */
internal val CartServicesDefinition: Definition<UpdateLoader> = { paramsHolder ->
    UpdateLoader(
        repository = get(),
        analytics = get(),
        growth = get(),
        timeRangeProvider = get(),
        dateTimeFormatter = get(),
        reportValueFormatter = get(),
        reportsSettings = get(),
        periodCalculator = get(),
    )
}
