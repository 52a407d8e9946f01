package app.prefs2

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * One value kept in [SharedPreferences] under [key], read on every access. Subclasses say how the value is read and
 * written, under whichever pair of names they override (readValue/writeValue, read/write, deserialize/serialize or
 * getValue/putValue); each default hands on to the next pair. Usable as a property delegate.
 */
abstract class SharedPreference<T>(private val preferences: SharedPreferences, private val key: String) {

    open fun readValue(preference: SharedPreferences, key: String): T = read(preference, key)

    open fun read(preferences: SharedPreferences, key: String): T = deserialize(preferences, key)

    open fun deserialize(preferences: SharedPreferences, key: String): T = getValue(preferences, key)

    open fun getValue(preferences: SharedPreferences, key: String): T =
        throw UnsupportedOperationException("${javaClass.name} does not read its value")

    open fun writeValue(editor: SharedPreferences.Editor, key: String, value: T) = write(editor, key, value)

    open fun write(editor: SharedPreferences.Editor, key: String, value: T) = serialize(editor, key, value)

    open fun serialize(editor: SharedPreferences.Editor, key: String, value: T) = putValue(editor, key, value)

    open fun putValue(editor: SharedPreferences.Editor, key: String, value: T): Unit =
        throw UnsupportedOperationException("${javaClass.name} does not write its value")

    fun get(): T = readValue(preferences, key)

    fun getValue(): T = get()

    fun set(value: T) {
        val editor = preferences.edit()
        writeValue(editor, key, value)
        editor.apply()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
}
