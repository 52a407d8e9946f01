package app.dates

/** The Realm date converter under the name these files use. */
typealias DateConverter = dates.DateConverter
