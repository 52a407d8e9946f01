package strings

// The app's string and plural resources under the names that their users import: the R that aapt makes.
typealias StringResources = R.string
typealias AppPlurals = R.plurals
