// Stand-in for the Realm Kotlin SDK's native bridge (io.realm.kotlin:cinterop-jvm 3.0.0), which cannot run here: its
// JVM native library is built for x86-64 only. The values that pass to and from native objects: a link, a timestamp,
// and the value holder that the generated accessors fill and read.
package io.realm.kotlin.internal.interop

/** A link to an object: its class's key and its own key. */
class Link(var classKey: ClassKey, var objKey: Long)

/** A stored point in time: [seconds] and [nanoSeconds] from the UNIX epoch. */
interface Timestamp {
    val seconds: Long
    val nanoSeconds: Int
}

/**
 * A value of any stored type, told by [type] (a [ValueType.nativeValue]). Numbers, flags and strings are kept in the
 * fields of their type; binary data, timestamps, decimals, ids and objects in [payload].
 */
open class realm_value_t {
    var type: Int = ValueType.RLM_TYPE_NULL.nativeValue
    var integer: Long = 0
    var _boolean: Boolean = false
    var string: String? = null
    var fnum: Float = 0f
    var dnum: Double = 0.0
    var payload: Any? = null

    companion object {
        /** The holder's address, which the native calls take beside the holder itself (0 for none). */
        @JvmStatic
        fun getCPtr(value: realm_value_t?): Long = if (value == null) 0L else System.identityHashCode(value).toLong()
    }
}
