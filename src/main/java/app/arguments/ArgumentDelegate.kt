package app.arguments

/** A fragment argument under the name that the sort sheet imports. */
typealias ArgumentDelegate<T> = arguments.ArgumentProperty<T>
