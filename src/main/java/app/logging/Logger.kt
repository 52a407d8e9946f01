package app.logging

/** The app's named logger under the name that some of its users import. */
typealias Logger = logging.Logger
