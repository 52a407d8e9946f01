package network

/** The store's date formats, under the name that their users import. */
typealias DateFormat = app.profile3.DateFormat2
