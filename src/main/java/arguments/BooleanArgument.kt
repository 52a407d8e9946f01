package arguments

import android.os.Bundle

/** A boolean fragment argument under [key]; [defaultValue] while none was stored. */
class BooleanArgument(key: String, private val defaultValue: Boolean) : ArgumentProperty<Boolean>(key) {

    override fun read(arguments: Bundle?, key: String): Boolean = arguments?.getBoolean(key, defaultValue) ?: defaultValue

    override fun write(arguments: Bundle, key: String, value: Boolean) {
        arguments.putBoolean(key, value)
    }
}
