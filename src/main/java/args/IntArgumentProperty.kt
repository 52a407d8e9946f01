package args

/** An int fragment argument under the name that the paywall imports. */
typealias IntArgumentProperty = IntArgument
