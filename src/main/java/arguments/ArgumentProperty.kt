package arguments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under [key], so that it outlives the fragment's re-creation.
 * Reading gives null (as T) while nothing was stored; writing creates the arguments bundle when the fragment has none.
 */
open class ArgumentProperty<T>(@JvmField val key: String) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    open fun read(arguments: Bundle?, key: String): T = arguments?.get(key) as T

    open fun write(arguments: Bundle, key: String, value: T) {
        arguments.putAll(bundleOf(key to value))
    }

    fun setValue(thisRef: Fragment, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        write(arguments, key, value)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = read(thisRef.arguments, key)

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) = setValue(thisRef, value)
}
