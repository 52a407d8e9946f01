package app.dates

/** A date in the server's query form, under the name that some of its users import. */
typealias DateValue = dates.DateValue
