package app.arguments

import android.os.Bundle
import arguments.ArgumentProperty
import arguments.EnumArgument

/** An enum fragment argument, kept as the constant's name, under this package's name. */
typealias EnumArgumentDelegate<E> = EnumArgument<E>

/** An enum fragment argument without a default: null while none was stored. */
fun <E : Enum<E>> EnumArgumentDelegate(key: String, parse: (String) -> E): ArgumentProperty<E?> =
    object : ArgumentProperty<E?>(key) {
        override fun read(arguments: Bundle?, key: String): E? = arguments?.getString(key)?.let(parse)

        override fun write(arguments: Bundle, key: String, value: E?) {
            arguments.putString(key, value?.name)
        }
    }
