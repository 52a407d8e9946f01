package app.reports3

import android.content.SharedPreferences
import app.prefs2.BooleanPreference
import app.prefs2.EnumPreference
import app.prefs2.LongPreference
import app.prefs2.StringPreference

/**
 * Each property reads or writes its own SharedPreferences key. Renaming a key orphans any value
 * already stored under it.
 */
class ReportsSettings(preferences: SharedPreferences) {

    val reportsDetailsHasData: Boolean by BooleanPreference(preferences, "reports_detail_has_data", false)

    val reportsProfileTimeZone: String? by StringPreference(preferences, "reports_profile_time_zone")

    val reportsLastComparePeriod: ReportsComparisonPeriod? by EnumPreference(
        preferences, "reports_last_compare_period", ReportsComparisonPeriod::valueOf
    )

    val reportsLastPeriod: ReportsPeriod? by EnumPreference(
        preferences, "reports_last_period", ReportsPeriod::valueOf
    )

    /**
     * -1L means no timestamp has been stored yet.
     */
    var reportsLastCustomStartTimestamp: Long by LongPreference(preferences, "reports_last_custom_start_timestamp", -1L)

    var reportsLastCustomEndTimestamp: Long by LongPreference(preferences, "reports_last_custom_end_timestamp", -1L)

    var reportsLastEndTimestamp: Long by LongPreference(preferences, "reports_last_end_timestamp", -1L)

    /**
     * The dashboard and store screens keep separate period, timescale and custom-range settings.
     */
    val dashboardReportsSelectedPeriod: ReportsDashboardAndStorePeriods? by EnumPreference(
        preferences, "reports_dashboard_selected_period", ReportsDashboardAndStorePeriods::valueOf
    )

    val dashboardReportsTimescale: ReportsTimescale? by EnumPreference(
        preferences, "reports_dashboard_timescale_value", ReportsTimescale::valueOf
    )

    var dashboardReportsCustomPeriodStartTimestamp: Long by LongPreference(
        preferences, "reports_dashboard_custom_period_start_timestamp", -1L
    )

    var dashboardReportsCustomPeriodEndTimestamp: Long by LongPreference(
        preferences, "reports_dashboard_custom_period_end_timestamp", -1L
    )

    val storeReportsSelectedPeriod: ReportsDashboardAndStorePeriods? by EnumPreference(
        preferences, "reports_store_selected_period", ReportsDashboardAndStorePeriods::valueOf
    )

    val storeReportsTimescale: ReportsTimescale? by EnumPreference(
        preferences, "reports_store_timescale_value", ReportsTimescale::valueOf
    )

    var storeReportsCustomPeriodStartTimestamp: Long by LongPreference(
        preferences, "reports_store_custom_period_start_timestamp", -1L
    )

    var storeReportsCustomPeriodEndTimestamp: Long by LongPreference(
        preferences, "reports_store_custom_period_end_timestamp", -1L
    )
}
