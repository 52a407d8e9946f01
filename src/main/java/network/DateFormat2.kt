package network

/** The store's date formats, under the name that this package's users import. */
typealias DateFormat2 = app.profile3.DateFormat2
