package app.resources

/** The integer ids that aapt makes, under the name the code uses for them. */
typealias IntegerRes = R.integer
