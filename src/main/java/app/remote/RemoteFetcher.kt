package app.remote

import app.account2.StoreStateHolder
import app.core.result.Result2
import app.core2.CallExecutor
import app.core2.RetrofitHolder
import chart.ChartRange
import com.ecwid.android.reportsrepository.reports.ReportsRetrofitApi
import kotlinx.coroutines.CancellationException
import sales.SalesSource

/**
 * Loads the store's statistics of a period (dates in ms; null leaves that bound out) from the stats endpoint: the
 * visitors, product views and orders that the report charts count, and the sales total. A forced refresh asks past
 * the HTTP caches. A failed request gives a [Result2.Failure] with its cause.
 */
class RemoteFetcher : SalesSource {

    suspend fun fetchPage(dateFrom: Long?, dateTo: Long?, forceRefresh: Boolean): Result2<ChartRange?> = try {
        val api = RetrofitHolder.retrofit.create(ReportsRetrofitApi::class.java)
        val storeId = StoreStateHolder.storeIdHolder.storeIdString
        val token = StoreStateHolder.storeNameHolder.storeName
        val call = if (forceRefresh) {
            api.getStatsAndReportsByIntervalWithoutCache(storeId, token, dateFrom, dateTo)
        } else {
            api.getStatsAndReportsByIntervalWithCache(storeId, token, dateFrom, dateTo)
        }
        val stats = CallExecutor.executeCall(call)
        Result2.Success(ChartRange(stats.visitors, stats.productViews, stats.orders, stats.salesTotal))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result2.Failure(Result2.Failure.ErrorType.SERVER_ERROR, e.message ?: "Stats request failed", e)
    }

    /** The sales of all the store's time, fresh from the server. */
    override suspend fun syncSalesRequest(): Result2<ChartRange?> = fetchPage(null, null, true)
}
