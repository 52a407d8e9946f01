/*
 * Maps each report period preset and each report metric to the string resource id of its label.
 * Both mappings are when expressions over enums with no else branch, so adding an enum value
 * breaks compilation until it gets a label here.
 */
package mappers

import app.reports3.DatePreset
import app.reports3.ReportsMetric
import app.resources.StringResources

/** The string resources that name a report's period and a store report's metric. */
object PresetDaysMapper {

    /**
     * The Int is a string resource id, which has to be resolved through resources to get the
     * label's text.
     */
    @JvmStatic
    fun getPresetLabel(preset: DatePreset): Int = when (preset) {
        DatePreset.TODAY -> StringResources.dashboard_period_today
        DatePreset.THIS_WEEK -> StringResources.dashboard_period_this_week
        DatePreset.THIS_MONTH -> StringResources.dashboard_period_this_month
        DatePreset.THIS_YEAR -> StringResources.dashboard_period_this_year
        DatePreset.LAST_SEVEN_DAYS -> StringResources.dashboard_period_last_seven_days
        DatePreset.LAST_THIRTY_DAYS -> StringResources.dashboard_period_last_thirty_days
        // CUSTOM gets one fixed label; the dates that were picked are not part of it.
        DatePreset.CUSTOM -> StringResources.dashboard_period_custom
    }

    @JvmStatic
    fun getTypeLabel(metric: ReportsMetric): Int = when (metric) {
        ReportsMetric.REVENUE -> StringResources.reports_metric_revenue
        ReportsMetric.ORDERS -> StringResources.reports_metric_orders
        ReportsMetric.VISITORS -> StringResources.reports_metric_visitors
        ReportsMetric.CONVERSION -> StringResources.reports_metric_conversion
    }
}
