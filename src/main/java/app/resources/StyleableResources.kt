package app.resources

/** The styleable ids that aapt makes, under the name the code uses for them. */
typealias StyleableResources = R.styleable
