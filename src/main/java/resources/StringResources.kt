package resources

// The app's resources under the names that their users import: the R that aapt makes.
typealias StringResources = R.string
typealias LayoutIds = R.layout
typealias MenuIds = R.menu
typealias DrawableIds = R.drawable
