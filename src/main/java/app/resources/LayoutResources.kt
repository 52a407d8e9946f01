package app.resources

/** The layout ids that aapt makes, under the name the code uses for them. */
typealias LayoutResources = R.layout
