package realmutils

/** The search key builder under the name these Realm queries use. */
typealias SearchKeyBuilder = search.SearchKeyBuilder
