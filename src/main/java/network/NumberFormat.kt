package network

/** The store's number formats (group and decimal separators), under the name that their users import. */
typealias NumberFormat = app.profile3.NumberFormat2
