/*
 * Fetches a conversions report as a Result. CallExecutor runs the request and ReportMapper turns
 * the response into ReportDetails.
 */
package app.reports4

import app.core2.CallExecutor
import app.report.ReportMapper
import report.data.ReportDetails
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ReportFetcher(
    private val holder: ReportsApiHolder,
) {

    suspend fun fetchReport(
        startedFrom: Long,
        endedAt: Long,
        comparePeriod: String,
        timeScaleValue: String,
        noCache: Boolean,
    ): Result<ReportDetails> {
        // Checking before and after the request means a cancelled coroutine neither starts it nor
        // returns its result.
        coroutineContext.ensureActive()
        return try {
            val report = CallExecutor
                .executeCatching(
                    ConversionsReportCall(
                        noCache,
                        holder,
                        startedFrom,
                        endedAt,
                        comparePeriod,
                        timeScaleValue,
                    )
                )
                .let(ReportMapper::toReport)
            coroutineContext.ensureActive()
            Result.success(report)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
