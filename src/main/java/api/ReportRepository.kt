/*
 * Runs the report calls on the caller's coroutine and maps the responses into report models. Each
 * call is wrapped in a Result, so ordinary errors become failures while cancellation still
 * propagates. Each fetch builds a request object, passes it to CallExecutor, maps the response and
 * sorts datasets where there are any.
 */
package api

import app.core2.CallExecutor
import app.report.ReportMapper
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import report.data.ReportDetailsProportionalData as ProportionalDataset
import report.data.ReportDetails

class ReportRepository(
    val api: ApiModule,
) {

    suspend fun fetchAllTraffic(
        startedFrom: Long,
        endedAt: Long,
        comparePeriod: String,
        timeScaleValue: String,
        isNoCacheRequest: Boolean,
    ): Result<ReportDetails> {
        // Checks for cancellation first, so no network call starts for a coroutine that is already
        // cancelled.
        coroutineContext.ensureActive()
        // Cancellation propagates; any other failure becomes a failed Result
        return try {
            val report = ReportMapper.toReport(
                CallExecutor.execute(
                    AllTrafficRequest(isNoCacheRequest, api, startedFrom, endedAt, comparePeriod, timeScaleValue)
                )
            )
            // Checks again after the blocking execute, so a response that arrives after
            // cancellation throws instead of being returned.
            coroutineContext.ensureActive()
            Result.success(report)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun fetchNewVsReturningVisitors(
        startedFrom: Long,
        endedAt: Long,
        comparePeriod: String,
        isNoCacheRequest: Boolean,
    ): Result<List<ProportionalDataset>> {
        coroutineContext.ensureActive()
        return try {
            // A null dataset gives an empty success rather than a failure. When entries are
            // present, each is mapped and then sorted with ValueComparator.
            val datasets = CallExecutor.execute(
                NewVsReturningRequest(isNoCacheRequest, api, startedFrom, endedAt, comparePeriod)
            ).dataset?.map { ReportMapper.toProportionalDataset(it) }?.sortedWith(ValueComparator()) ?: emptyList()
            coroutineContext.ensureActive()
            Result.success(datasets)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun fetchVisitorsByDeviceDataset(
        startedFrom: Long,
        endedAt: Long,
        isNoCacheRequest: Boolean,
    ): Result<List<ProportionalDataset>> {
        coroutineContext.ensureActive()
        return try {
            // Same flow as the new-vs-returning fetch, except the datasets are sorted with
            // SecondaryValueComparator.
            val datasets = CallExecutor.execute(
                VisitorsByDeviceRequest(isNoCacheRequest, api, startedFrom, endedAt)
            ).dataset?.map { ReportMapper.toProportionalDataset(it) }?.sortedWith(SecondaryValueComparator()) ?: emptyList()
            coroutineContext.ensureActive()
            Result.success(datasets)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
