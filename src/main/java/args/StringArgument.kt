package args

/** A string fragment argument under a key; null while none was stored. */
typealias StringArgument = arguments.ArgumentProperty<String?>
