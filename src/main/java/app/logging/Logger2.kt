package app.logging

/** The app's logger as most classes hold it, under the name that some of its users import. */
typealias Logger2 = logging.Logger2
