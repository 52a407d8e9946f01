package app.search

/** The builder of the *Insensitive fields' search key, under the name that some of its users import. */
typealias SearchKeyBuilder = search.SearchKeyBuilder
