/*
 * Keeps the reports screens' saved choices in the given SharedPreferences. Each property reads and
 * writes through a delegate bound to its own key. The dashboard and store groups use distinct
 * keys, so each keeps its own period, timescale and custom range.
 */
package app.reports3

import android.content.SharedPreferences
import app.prefs2.BooleanPreference
import app.prefs2.EnumPreference
import app.prefs2.LongPreference
import app.prefs2.StringPreference

class ReportsSettings(preferences: SharedPreferences) {

    /**
     * Changing any key string here leaves values already saved under the old key unread.
     */
    var reportsDetailsHasData: Boolean by BooleanPreference(preferences, "reports_detail_has_data", false)

    var reportsProfileTimeZone: String? by StringPreference(preferences, "reports_profile_time_zone")

    /**
     * Stored enum names are parsed back with valueOf, so renaming a constant changes how values
     * that are already stored are read.
     */
    var reportsLastComparePeriod: ComparePeriod? by EnumPreference(
        preferences, "reports_last_compare_period", ComparePeriod::valueOf
    )

    var reportsLastPeriod: ReportsPeriod? by EnumPreference(
        preferences, "reports_last_period", ReportsPeriod::valueOf
    )

    /**
     * -1L is the default given for every timestamp key, for when nothing has been stored under
     * that key yet.
     */
    var reportsLastCustomStartTimestamp: Long by LongPreference(preferences, "reports_last_custom_start_timestamp", -1L)

    var reportsLastCustomEndTimestamp: Long by LongPreference(preferences, "reports_last_custom_end_timestamp", -1L)

    var reportsLastEndTimestamp: Long by LongPreference(preferences, "reports_last_end_timestamp", -1L)

    var dashboardReportsSelectedPeriod: DatePreset? by EnumPreference(
        preferences, "reports_dashboard_selected_period", DatePreset::valueOf
    )

    var dashboardReportsTimescale: ReportsTimescale? by EnumPreference(
        preferences, "reports_dashboard_timescale_value", ReportsTimescale::valueOf
    )

    /**
     * A custom range is held under two separate keys, so its start and end are written
     * independently.
     */
    var dashboardReportsCustomPeriodStartTimestamp: Long by LongPreference(
        preferences, "reports_dashboard_custom_period_start_timestamp", -1L
    )

    var dashboardReportsCustomPeriodEndTimestamp: Long by LongPreference(
        preferences, "reports_dashboard_custom_period_end_timestamp", -1L
    )

    var storeReportsSelectedPeriod: DatePreset? by EnumPreference(
        preferences, "reports_store_selected_period", DatePreset::valueOf
    )

    var storeReportsTimescale: ReportsTimescale? by EnumPreference(
        preferences, "reports_store_timescale_value", ReportsTimescale::valueOf
    )

    var storeReportsCustomPeriodStartTimestamp: Long by LongPreference(
        preferences, "reports_store_custom_period_start_timestamp", -1L
    )

    var storeReportsCustomPeriodEndTimestamp: Long by LongPreference(
        preferences, "reports_store_custom_period_end_timestamp", -1L
    )
}
