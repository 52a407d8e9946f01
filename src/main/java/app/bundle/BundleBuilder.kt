/*
 * Turns Kotlin pairs into an Android Bundle by matching each value's runtime type to a put method.
 * An unsupported type throws IllegalArgumentException naming the type and key.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Builds a Bundle from key-value pairs, each value put under its own type. */
object BundleBuilder {

    @JvmStatic
    fun build(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
        for ((key, value) in pairs) {
            // The first matching branch wins, so order matters: String is caught before
            // CharSequence, Bundle before Parcelable, and boxed numbers before Serializable, which
            // they also implement. For example, 5 goes to putInt, not putSerializable.
            when (value) {
                // A null value still records the key, stored as a null String.
                null -> putString(key, null)
                is String -> putString(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Short -> putShort(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Bundle -> putBundle(key, value)
                is Parcelable -> putParcelable(key, value)
                is Serializable -> putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
            }
        }
    }
}
