package dateformats

/** The app's shared formatters, under the name that the reminder screen imports. */
typealias CustomDateFormatter = app.format.FormatterRegistry
