package app.reports3

data class ReportDetailsGrowth(val value: String, val sign: GrowthSign)
