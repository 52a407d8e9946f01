package app.dashboard.today

/** The dashboard screen's presenter, under the name that its screen and handlers use. */
typealias DashboardPresenter = TodayPresenter
