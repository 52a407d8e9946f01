package scope

/** The Koin scope lookup under the name that the account creation screens import. */
typealias KoinScopeResolver = di.KoinScopeResolver
