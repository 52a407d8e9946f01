package fragmentargs

/** Another name for [arguments.ArgumentProperty]: a fragment property kept in the fragment's arguments. */
typealias ArgumentDelegate<T> = arguments.ArgumentProperty<T>
