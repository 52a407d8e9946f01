/*
 * Resets stored report state when the reports profile value changes or when the cache must be
 * cleared. A changed value is saved first, then cached report data is wiped and the saved
 * dashboard and store period selections are reset. Wiping clears the last-report settings and
 * deletes the on-disk report HTTP cache folder.
 */
package app.reports3

import app.core2.ApplicationHolder
import app.network.HttpClientFactory
import org.koin.core.context.GlobalContext
import reports.ReportsInvalidator
import server.endpoints.KoinAccess
import java.io.File

class ReportsCacheClearer(@JvmField internal val settings: ReportsSettings) : ReportsInvalidator {

    /**
     * Resolved once, from the global Koin scope, when the clearer is built.
     */
    private val reportsStore = KoinAccess.scope(GlobalContext).get<HttpClientFactory>()

    /**
     * Returns false and changes nothing when the value equals the stored reportsProfileTimeZone.
     * Otherwise it returns true after the full reset.
     */
    override fun updateCustomTitle(value: String): Boolean {
        return if (value != settings.reportsProfileTimeZone) {
            settings.reportsProfileTimeZone = value
            clearCachedReports()
            // clear old settings
            settings.dashboardReportsSelectedPeriod = null
            settings.dashboardReportsTimescale = null
            settings.dashboardReportsCustomPeriodStartTimestamp = -1L
            settings.dashboardReportsCustomPeriodEndTimestamp = -1L
            settings.storeReportsSelectedPeriod = null
            settings.storeReportsTimescale = null
            settings.storeReportsCustomPeriodStartTimestamp = -1L
            settings.storeReportsCustomPeriodEndTimestamp = -1L
            true
        } else false
    }

    /**
     * Clears the settings first, then the disk cache, and runs even when no cache folder exists.
     */
    override fun clearCachedReports() {
        settings.reportsLastPeriod = null
        settings.reportsLastComparePeriod = null
        settings.reportsLastCustomStartTimestamp = -1
        settings.reportsLastCustomEndTimestamp = -1
        settings.reportsLastEndTimestamp = -1
        settings.reportsDetailsHasData = false
        reportsStore.getClient(HttpClientFactory.ClientConfig.ReportsConfig).let {
            val context = ApplicationHolder().application.applicationContext
            val cacheDir = File(context.cacheDir, "okhttp_client_cache")
            val reportsDir = File(cacheDir, "new_reports")
            // deleteRecursively removes the new_reports folder with everything in it. Other
            // folders under okhttp_client_cache are left alone.
            if (reportsDir.exists()) {
                reportsDir.deleteRecursively()
            }
        }
    }

}
