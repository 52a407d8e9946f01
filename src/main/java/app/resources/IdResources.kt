package app.resources

/** The id ids that aapt makes, under the name the code uses for them. */
typealias IdResources = R.id
