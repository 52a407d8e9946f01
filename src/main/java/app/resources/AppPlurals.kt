package app.resources

/** The plurals ids that aapt makes, under the name the code uses for them. */
typealias AppPlurals = R.plurals
