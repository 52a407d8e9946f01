package arguments

import android.os.Bundle

/** A list kept in the fragment's arguments under [key]; null while none was stored. */
class OptionalListArgument<T>(key: String) : ArgumentProperty<List<T>?>(key) {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun read(arguments: Bundle?, key: String): List<T>? = arguments?.get(key) as? List<T>
}
