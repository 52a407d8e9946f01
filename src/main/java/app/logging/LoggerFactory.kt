package app.logging

/** The app's logger factory under the name that some of its users import. */
typealias LoggerFactory = logging.LoggerFactory
