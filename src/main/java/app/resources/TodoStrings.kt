package app.resources

/** The to-do cards' string ids that aapt makes, under the name the code uses for them. */
typealias TodoStrings = R.string
