package arguments

import android.os.Bundle

/** Another name for [EnumArgument]: an enum fragment argument kept as the constant's name. */
typealias EnumArgumentDelegate<E> = EnumArgument<E>

/** An enum fragment argument without a default, kept as the constant's name: null while none was stored. */
fun <E : Enum<E>> EnumArgumentDelegate(key: String, parser: (String) -> E): ArgumentProperty<E?> =
    object : ArgumentProperty<E?>(key) {
        override fun read(arguments: Bundle?, key: String): E? = arguments?.getString(key)?.let(parser)

        override fun write(arguments: Bundle, key: String, value: E?) {
            arguments.putString(key, value?.name)
        }
    }
