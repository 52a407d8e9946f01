/*
 * Runs report requests through CallExecutor and maps the response DTOs into domain report models,
 * returning the outcome as a Result. Network and mapping failures become Result.failure. Coroutine
 * cancellation is rethrown, so it propagates instead of being reported as a failure. Each fetch
 * checks for cancellation before the request and again after a successful mapping.
 */
package app.api2

import app.core2.CallExecutor
import app.report.ReportMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import report.data.ReportDetailsProportionalData as ProportionalDataset
import report.data.ReportDetails

class ReportRepository(
    private val apiService: ApiServiceFactory
) {

    suspend fun fetchOrdersReport(
        startedFrom: Long,
        endedAt: Long,
        comparePeriod: String,
        timeScaleValue: String,
        useCache: Boolean,
    ): Result<ReportDetails> {
        // Stops before any network work if the caller's coroutine is already cancelled.
        currentCoroutineContext().ensureActive()

        val dto = runCatching {
            // Any throwable from building or executing the call is captured by the surrounding
            // runCatching. The useCache flag selects which of the two endpoint variants is built.
            CallExecutor.execute {
                when {
                    useCache -> apiService.reportApi.getAllOrders(
                        startedFrom,
                        endedAt,
                        comparePeriod,
                        timeScaleValue
                    )
                    else -> apiService.reportApi.getAllOrdersCached(
                        startedFrom,
                        endedAt,
                        comparePeriod,
                        timeScaleValue
                    )
                }

            }
        }.getOrElse {
            // runCatching also catches CancellationException. Rethrowing it here keeps structured
            // cancellation working.
            if (it is CancellationException) throw it
            // This is a non-local return, so a request failure ends the function and skips the
            // mapping step.
            return Result.failure(it)
        }

        return runCatching {
            ReportMapper.toReport(dto)
        }.onSuccess {
            // If the coroutine was cancelled while mapping ran, this throws out of the function
            // instead of returning the mapped value.
            currentCoroutineContext().ensureActive()
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    suspend fun fetchProportionalReport(
        startedFrom: Long,
        endedAt: Long,
        comparePeriod: String,
        useCache: Boolean
    ): Result<List<ProportionalDataset>> {
        currentCoroutineContext().ensureActive()

        val dto = runCatching {
            CallExecutor.execute {
                when {
                    useCache -> apiService.reportApi.getNewVsRepeatOrders(startedFrom, endedAt, comparePeriod)
                    else -> apiService.reportApi.getNewVsRepeatOrdersCached(startedFrom, endedAt, comparePeriod)
                }
            }
        }.getOrElse {
            if (it is CancellationException) throw it
            return Result.failure(it)
        }

        // A null dataset maps to an empty list, which gives a success with no items rather than a
        // failure. The result is ordered by ItemComparator.
        return runCatching {
            dto.dataset
                .orEmpty()
                .map { item -> ReportMapper.toProportionalDataset(item) }
                .sortedWith(ItemComparator())
        }.onSuccess {
            currentCoroutineContext().ensureActive()
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }
}
