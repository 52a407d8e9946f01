package app.account

/** The store of the user's accounts under the name most of its callers use. */
typealias MultipleAccountService = AccountStore
