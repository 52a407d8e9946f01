package stats

import app.analytics.Analytics2
import app.analytics.AnalyticsManager.UserProperties
import app.time.Clock
import com.ecwid.android.data.lateststats.api.network.LatestStatsApi
import com.ecwid.android.utils.NonFatalExceptionsManager
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import lateststats.LatestStatsStorage
import logging.Logger
import ui.LatestStats

/**
 * The server's latest stats: when each kind of the store's data last changed there. The syncs compare these dates
 * with the ones they stored (createDateSupplier) to learn whether to sync. One fetch at a time; while [cacheEnabled]
 * is on, stats at most a second old are reused. The fetch also tells analytics whether the account is paid.
 */
class LatestStatsProvider(
    latestStatsApi: LatestStatsApi = LatestStatsApi(),
    @JvmField val latestStatsStorage: LatestStatsStorage = LatestStatsStorage(),
    @JvmField val nonFatalExceptionsManager: NonFatalExceptionsManager = NonFatalExceptionsManager,
    @JvmField val userProperties: UserProperties = Analytics2.userProperties,
) {
    @JvmField
    val logger = Logger("LatestStatsProvider")

    val cacheLogger: Logger
        get() = logger

    @JvmField
    @Volatile
    var cacheEnabled = false

    /** [cacheEnabled] under the name the main screen uses: it turns caching off on each start. */
    var isSyncing: Boolean
        get() = cacheEnabled
        set(value) {
            cacheEnabled = value
        }

    @Volatile
    var latest: LatestStats? = null

    @Volatile
    var lastFetchTime = 0L

    @Volatile
    var latch: CountDownLatch? = null

    @Volatile
    var error: Exception? = null

    val clock = StatsClock()

    val statsApi = StatsApi(latestStatsApi)

    /** A supplier of the date that [dateSelector] picks from the latest stats. */
    fun createDateSupplier(dateSelector: LatestStats.() -> Date?): () -> Date = DateSupplier(this, dateSelector)

    /** When the store's profile last changed on the server. */
    fun getDate(): Date = createDateSupplier { profileUpdated }()

    /** The time that the provider reads: the device's clock. */
    class StatsClock {
        val dateSource: Clock.Companion = Clock
    }

    /** Fetches the latest stats, blocking the calling thread. */
    class StatsApi(private val api: LatestStatsApi) {
        fun fetch(): LatestStats = runBlocking {
            api.refresh(reviewsUpdatesRequired = true).run {
                LatestStats(
                    productsUpdated = productsUpdated,
                    ordersUpdated = ordersUpdated,
                    profileUpdated = profileUpdated,
                    categoriesUpdated = categoriesUpdated,
                    discountCouponsUpdated = melmeVelUpdated,
                    abandonedSalesUpdated = abandonedSalesUpdated,
                    customersUpdated = customersUpdated,
                    reviewsUpdated = reviewsUpdated,
                )
            }
        }
    }
}
