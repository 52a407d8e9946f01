package app.resources

/** The menu ids that aapt makes, under the name the code uses for them. */
typealias MenuIds = R.menu
