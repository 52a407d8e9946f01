package yb0

import arguments.ArgumentProperty

/** An enum fragment argument without a default, kept as the constant's name: null while none was stored. */
inline fun <reified E : Enum<E>> EnumArgumentDelegate(key: String): ArgumentProperty<E?> =
    arguments.EnumArgumentDelegate(key) { enumValueOf<E>(it) }
