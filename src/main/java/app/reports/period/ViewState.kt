package app.reports.period

/** The report periods sheet's state: the sheet lists fixed presets, so it holds nothing. */
class ViewState
