package sn0

/** A named logger, as [LoggerFactory] makes them, under the short name that its users import. */
typealias b_2 = app.analytics6.Logger2
