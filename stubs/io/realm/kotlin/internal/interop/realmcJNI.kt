// Stand-in for the Realm Kotlin SDK's native bridge (io.realm.kotlin:jni-swig-stub 3.0.0), which cannot run here: its
// JVM native library is built for x86-64 only. The native calls that the app makes: reads of a value holder,
// pointer comparison and file deletion work; those on native objects fail, as the in-memory stand-in makes none.
@file:Suppress("FunctionName", "UNUSED_PARAMETER", "ClassName")

package io.realm.kotlin.internal.interop

import io.realm.kotlin.StandInRegistry

object realmcJNI {

    /** Reads a property of a native object into [value]. */
    @JvmStatic
    fun realm_get_value(obj: Long, propertyKey: Long, valuePtr: Long, value: realm_value_t): Boolean =
        nativeOnly("Reading a property")

    /** Writes [value] to a property of a native object. */
    @JvmStatic
    fun realm_set_value(obj: Long, propertyKey: Long, valuePtr: Long, value: realm_value_t, isDefault: Boolean): Boolean =
        nativeOnly("Writing a property")

    @JvmStatic
    fun realm_value_t_type_get(valuePtr: Long, value: realm_value_t): Int = value.type

    @JvmStatic
    fun realm_value_t_string_get(valuePtr: Long, value: realm_value_t): String? = value.string

    @JvmStatic
    fun realm_value_t_integer_get(valuePtr: Long, value: realm_value_t): Long = value.integer

    @JvmStatic
    fun realm_value_t__boolean_get(valuePtr: Long, value: realm_value_t): Boolean = value._boolean

    @JvmStatic
    fun realm_value_t_dnum_get(valuePtr: Long, value: realm_value_t): Double = value.dnum

    /** Whether two pointers point at the same native object. */
    @JvmStatic
    fun realm_equals(first: Long, second: Long): Boolean = first == second

    /**
     * Deletes the realm at [path] with its files; [didDelete] says whether it did. It does not while the realm is
     * open.
     */
    @JvmStatic
    fun realm_delete_files(path: String, didDelete: BooleanArray): Boolean {
        didDelete[0] = StandInRegistry.deleteFiles(path)
        return true
    }

    /** The keys of a native dictionary. */
    @JvmStatic
    fun realm_dictionary_get_keys(map: Long, outSize: LongArray, outKeys: LongArray): Boolean =
        nativeOnly("Reading a dictionary's keys")
}
