package logging

/** LoggerFactory under the name that some of its users import. */
typealias LogFactory = LoggerFactory
