package app.resources

/** The style ids that aapt makes, under the name the code uses for them. */
typealias StyleIds = R.style
