package core2

/** The dispatcher provider of the order directions screen under the name that di4 registers it by. */
typealias RealmObjectReference = coroutines.DispatcherProvider
