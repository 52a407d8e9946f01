package app.coroutines

/** The coroutine scope qualifiers under the name that the Koin definitions here use. */
typealias CoroutineScopeQualifier = coroutinescopes.Qualifiers
