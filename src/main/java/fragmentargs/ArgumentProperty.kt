package fragmentargs

/** Another name for [arguments.ArgumentProperty]: a fragment property kept in the fragment's arguments. */
typealias ArgumentProperty<T> = arguments.ArgumentProperty<T>
