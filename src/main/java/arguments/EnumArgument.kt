package arguments

import android.os.Bundle

/**
 * An enum fragment argument under [key], kept as the constant's name and turned back with [parse];
 * [default] while none was stored.
 */
class EnumArgument<E>(
    key: String,
    private val default: E,
    private val parse: (String) -> E,
) : ArgumentProperty<E>(key) {

    override fun read(arguments: Bundle?, key: String): E = arguments?.getString(key)?.let(parse) ?: default

    override fun write(arguments: Bundle, key: String, value: E) {
        arguments.putString(key, (value as Enum<*>?)?.name)
    }
}

/** An enum fragment argument without a default: null while none was stored. */
fun <E : Enum<E>> EnumArgument(key: String, parse: (String) -> E): EnumArgument<E?> = EnumArgument<E?>(key, null, parse)
