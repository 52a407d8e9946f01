/*
 * Lists which comparison periods a report may offer for each reporting period. PREVIOUS_PERIOD
 * comes first in every list.
 */
package app.reports3

enum class ComparePeriod {
    PREVIOUS_PERIOD,
    PREVIOUS_WEEK,
    PREVIOUS_MONTH,
    PREVIOUS_YEAR;

    companion object {
        private val DAY_COMPARE_PERIOD = listOf(PREVIOUS_PERIOD, PREVIOUS_WEEK)
        private val WEEK_COMPARE_PERIOD = listOf(PREVIOUS_PERIOD, PREVIOUS_MONTH, PREVIOUS_YEAR)
        private val MONTH_COMPARE_PERIOD = listOf(PREVIOUS_PERIOD, PREVIOUS_YEAR)
        private val YEAR_COMPARE_PERIOD = listOf(PREVIOUS_PERIOD)
        private val CUSTOM_COMPARE_PERIOD = listOf(PREVIOUS_PERIOD)

        /**
         * The when covers every ReportsPeriod, so a new period needs its own branch here. The same
         * list instances are returned on each call.
         */
        fun getComparePeriods(period: ReportsPeriod) = when (period) {
            ReportsPeriod.DAY -> DAY_COMPARE_PERIOD
            ReportsPeriod.WEEK -> WEEK_COMPARE_PERIOD
            ReportsPeriod.MONTH -> MONTH_COMPARE_PERIOD
            ReportsPeriod.YEAR -> YEAR_COMPARE_PERIOD
            ReportsPeriod.CUSTOM -> CUSTOM_COMPARE_PERIOD
        }
    }
}
