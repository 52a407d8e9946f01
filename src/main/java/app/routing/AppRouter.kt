package app.routing

/** The app's navigators and their routers, under the name that this package's users import. */
typealias AppRouter = app.api.AnalyticsTracker
