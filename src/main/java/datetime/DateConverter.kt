package datetime

/** The converter between dates and Realm's instants, under the name that some of its users import. */
typealias DateConverter = dates.DateConverter
