package app.reports.period

import app.reports3.DatePreset

/** What the report periods sheet does when one of its presets is tapped. */
fun interface PeriodClickCallback {
    fun invoke(period: DatePreset)
}
