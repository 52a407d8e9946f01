package app.reports3

/** The subtitle of a custom report period, its formatted range, under the name that its users import. */
typealias CustomRangeSelector = ReportsCustomSubtitle
