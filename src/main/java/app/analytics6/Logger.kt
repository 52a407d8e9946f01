package app.analytics6

/** The logger of one screen, named after the screen; see [LogSink]. */
typealias Logger = LogSink
