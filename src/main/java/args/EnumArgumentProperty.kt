package args

/** An enum fragment argument under the name that the paywall imports. */
typealias EnumArgumentProperty<E> = arguments.EnumArgument<E>
