/*
 * Builds an ApplicationStatusRepository on the NonFatalExceptionsManager object, and passes the
 * user properties of the Koin-resolved Analytics2 as its status storage.
 */
package app.di10

import app.status2.ApplicationStatusRepository
import com.ecwid.android.utils.NonFatalExceptionsManager
import org.koin.core.definition.Definition
import app.analytics.Analytics2

internal val ExceptionReporterDefinition: Definition<ApplicationStatusRepository> = { paramsHolder ->
    ApplicationStatusRepository(
        exceptionsManager = NonFatalExceptionsManager,
        statusStorage = get<Analytics2>().userProperties
    )
}
