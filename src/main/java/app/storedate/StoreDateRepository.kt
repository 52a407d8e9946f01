/*
 * Asks the settings service for the current date and returns it as a Result2 success. A failed
 * fetch and a missing date both become a NULL-type failure.
 */
package app.storedate

import app.auth3.Analytics
import app.core.result.Result2
import app.setup.state.SetupStateStore
import org.koin.core.context.GlobalContext
import server.endpoints.KoinAccess
import java.util.Date

class StoreDateRepository {

    /**
     * This is resolved from the global Koin container when the repository is created, so Koin must
     * already be started.
     */
    private val service: Analytics = KoinAccess.koin(GlobalContext).get(Analytics::class, null, null)
    private val mapper = SetupStateStore()

    suspend fun fetchLatestDate(): Result2<Date> {
        val date = service.fetchSettings().getOrNull()?.current
        return if (date == null) {
            Result2.Failure(Result2.Failure.ErrorType.NULL)
        } else {
            Result2.Success(date)
        }
    }
}
