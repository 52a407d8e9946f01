package app.billing2

/** The store's billing information under the name the repositories use. */
typealias StoreInfo2 = StoreInfo
