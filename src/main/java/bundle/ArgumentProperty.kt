package bundle

/** A fragment argument under the name that the order selection screen imports. */
typealias ArgumentProperty<T> = arguments.ArgumentProperty<T>

/** An enum fragment argument under the name that the order selection screen imports. */
typealias EnumArgumentProperty<E> = arguments.EnumArgument<E>
