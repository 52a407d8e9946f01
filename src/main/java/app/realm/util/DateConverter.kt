package app.realm.util

/** Converts between Date and Realm's RealmInstant, under the name that this package's users import. */
typealias DateConverter = dates.DateConverter
