package args

import android.os.Bundle
import arguments.ArgumentProperty

/** An int fragment argument under [key]; [defaultValue] while none was stored. */
class IntArgument(key: String, private val defaultValue: Int) : ArgumentProperty<Int>(key) {

    override fun read(arguments: Bundle?, key: String): Int = arguments?.getInt(key, defaultValue) ?: defaultValue

    override fun write(arguments: Bundle, key: String, value: Int) {
        arguments.putInt(key, value)
    }
}
