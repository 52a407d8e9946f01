package resources

/** The app's plurals under the name that their users import: the R that aapt makes. */
typealias AppPlurals = R.plurals
