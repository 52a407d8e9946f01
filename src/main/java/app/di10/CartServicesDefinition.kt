/*
 * Builds the report imported here as UpdateLoader and resolves all eight constructor arguments
 * from Koin by type.
 */
package app.di10

import reports.conversion.VisitorsToOrdersReport as UpdateLoader
import org.koin.core.definition.Definition

internal val CartServicesDefinition: Definition<UpdateLoader> = { paramsHolder ->
    UpdateLoader(get(), get(), get(), get(), get(), get(), get(), get())
}
