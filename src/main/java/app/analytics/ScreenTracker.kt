package app.analytics

/** The trail of one screen, under the name that these presenters use for it. */
typealias ScreenTracker = app.analytics6.LogSink
