package arguments

import android.os.Bundle

/** A long fragment argument under [key]; [defaultValue] while none was stored. */
class LongArgument(key: String, private val defaultValue: Long) : ArgumentProperty<Long>(key) {

    override fun read(arguments: Bundle?, key: String): Long = arguments?.getLong(key, defaultValue) ?: defaultValue

    override fun write(arguments: Bundle, key: String, value: Long) {
        arguments.putLong(key, value)
    }
}
