package app.reports3

import app.di10.ApplicationHolder
import app.network.HttpClientFactory
import org.koin.core.context.GlobalContext
import reports.ReportsInvalidator
import server.endpoints.KoinAccess
import java.io.File

class ReportsCacheClearer(private val settings: ReportsSettings) : ReportsInvalidator {

    private val reportsStore = KoinAccess.scope(GlobalContext).get<HttpClientFactory>()

    override fun updateCustomTitle(value: String): Boolean {
        return if (value != settings.reportsProfileTimeZone) {
            settings.reportsProfileTimeZone = value
            clearCachedReports()
            // clear old settings
            settings.dashboardSelectedPeriod = null
            settings.dashboardTimescale = null
            settings.dashboardCustomPeriodStartTimestamp = -1L
            settings.dashboardCustomPeriodEndTimestamp = -1L
            settings.storeSelectedPeriod = null
            settings.storeTimescale = null
            settings.storeCustomPeriodStartTimestamp = -1L
            settings.storeCustomPeriodEndTimestamp = -1L
            true
        } else false
    }

    override fun clearCachedReports() {
        settings.reportsLastPeriod = null
        settings.reportsLastComparePeriod = null
        settings.lastCustomStartTimestamp = -1
        settings.lastCustomEndTimestamp = -1
        settings.lastEndTimestamp = -1
        settings.reportsDetailHasData = false
        reportsStore.getClient(HttpClientFactory.ClientConfig.ReportsConfig).let {
            val context = ApplicationHolder.application.applicationContext
            val cacheDir = File(context.cacheDir, "okhttp_client_cache")
            val reportsDir = File(cacheDir, "new_reports")
            if (reportsDir.exists()) {
                reportsDir.delete()
            }
        }
    }

}
