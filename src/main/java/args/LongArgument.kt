package args

/** A long fragment argument under a key, under this package's name. */
typealias LongArgument = arguments.LongArgument
