package sn0

/** Another name for [app.analytics6.LoggerFactory], which makes the app's named loggers. */
typealias LoggerFactory = app.analytics6.LoggerFactory
