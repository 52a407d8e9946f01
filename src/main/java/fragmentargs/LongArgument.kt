package fragmentargs

/** Another name for [arguments.LongArgument]: a long fragment argument under a key. */
typealias LongArgument = arguments.LongArgument
