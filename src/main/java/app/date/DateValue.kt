package app.date

/** A date in the server's text form, under the name that this package's users import. */
typealias DateValue = dates.DateValue
