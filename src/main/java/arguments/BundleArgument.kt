package arguments

import android.os.Bundle

/** A fragment argument of any type that a Bundle holds, under [key]; [defaultValue] while none was stored. */
class BundleArgument<T>(key: String, private val defaultValue: T) : ArgumentProperty<T>(key) {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun read(arguments: Bundle?, key: String): T =
        if (arguments != null && arguments.containsKey(key)) arguments.get(key) as T else defaultValue
}

/** A fragment argument without a default: null while none was stored. */
fun <T> BundleArgument(key: String): BundleArgument<T?> = BundleArgument(key, null)
