package arguments

/** Another name for [ArgumentProperty]: a fragment property kept in the fragment's arguments under a key. */
typealias ArgumentDelegate<T> = ArgumentProperty<T>

/** An enum fragment argument under [key], kept as the constant's name; [default] while none was stored. */
fun <E : Enum<E>> ArgumentDelegate(key: String, default: E, parse: (String) -> E): EnumArgument<E> =
    EnumArgument(key, default, parse)
