/*
 * Supplies a Date picked from the latest stats by a caller-given selector. State lives on
 * LatestStatsProvider: the cached stats, fetch time, last error and a latch. The provider's
 * monitor guards the staleness check and the latch handoff. The one caller that finds the cache
 * stale creates a latch, fetches and records an account-status property. Concurrent callers wait
 * on the latch and read the same result.
 */
package stats

import android.os.Looper
import app.analytics.AnalyticsManager.UserProperties
import app.analytics.UserProperty
import com.ecwid.android.retrofit.RetrofitError
import ui.LatestStats
import java.util.Date
import java.util.concurrent.CountDownLatch

class DateSupplier(
    private val provider: LatestStatsProvider,
    private val dateSelector: LatestStats.() -> Date?
) : () -> Date {

    override fun invoke(): Date {
        provider.logger.debug("createDateSupplier()")
        // Main-thread calls are only reported, not stopped, although they may block on the fetch
        // or the latch.
        if (Looper.myLooper() === Looper.getMainLooper()) {
            provider.nonFatalExceptionsManager.recordNonFatal(IllegalStateException("LatestStatsProvider.createDateSupplier(LatestStats.() -> Date) must not be used in main thread!"))
        }
        val fetchNow = synchronized(provider) {
            // The cache counts as fresh when caching is on, stats exist and are at most 1000 ms
            // old, or when another caller's latch is still open. For example, stats fetched 800 ms
            // ago skip the request.
            val stale = !(provider.cacheEnabled && provider.latest != null && System.currentTimeMillis() - provider.lastFetchTime <= 1000L || provider.latch?.count == 1L)
            // Creating the latch under the lock makes later callers see count 1 and wait instead
            // of fetching again.
            if (stale) provider.latch = CountDownLatch(1)
            stale
        }
        if (fetchNow) {
            provider.logger.debug("performRequestIfNeeded()")
            try {
                provider.latest = provider.statsApi.fetch()
                provider.lastFetchTime = System.currentTimeMillis()
                provider.error = null
            } catch (e: Exception) {
                provider.latest = null
                provider.error = e
                provider.logger.error("performRequestIfNeeded()", e)
                provider.nonFatalExceptionsManager.recordNonFatal(e)
            } finally {
                // Released in finally, so waiters are let go even when the fetch throws.
                synchronized(provider) {
                    provider.latch?.countDown()
                    provider.latch = null
                }
            }
            val retrofitError = provider.error?.cause as? RetrofitError
            // A 402 marks the plan Free and success marks it Premium. Any other error gives
            // UndefinedPlan, or sets nothing when the clock's current time is zero.
            val planType = if (retrofitError?.statusCode == 402) {
                UserProperties.PlanType.Free.INSTANCE
            } else if (provider.error != null) {
                if (provider.clock.dateSource.now().time != 0L) UserProperties.PlanType.UndefinedPlan.INSTANCE else null
            } else {
                UserProperties.PlanType.Premium.INSTANCE
            }
            planType?.let {
                provider.userProperties.setStringProperty(UserProperty.ACCOUNT_STATUS, it.label)
            }
        }
        // Wait for a request that is still in flight
        try {
            // Blocks only while another caller's fetch is still open. Interruptions and other
            // exceptions are swallowed.
            provider.latch?.await()
        } catch (e: Exception) {
        }
        provider.logger.debug("createDateSupplier(). Return fresh date")
        provider.latest?.let {
            // A null selection throws the stored error, or IllegalStateException if there is none.
            return dateSelector.invoke(it) ?: throw provider.error ?: IllegalStateException("Unable to fetch LatestStats")
        }
        // Reached when no stats are held, for example after a failed fetch.
        throw provider.error ?: IllegalStateException("Unable to fetch LatestStats")
    }


}
