package app.resources

/** The string ids that aapt makes, under the name the code uses for them. */
typealias StringIds = R.string
