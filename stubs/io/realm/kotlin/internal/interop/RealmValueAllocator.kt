// Stand-in for the Realm Kotlin SDK's native bridge (io.realm.kotlin:cinterop-jvm 3.0.0), which cannot run here: its
// JVM native library is built for x86-64 only. The allocators that put a Kotlin value into a value holder
// ([realm_value_t]) for a native call: each transport fills a new holder with the value and its type.
package io.realm.kotlin.internal.interop

import org.mongodb.kbson.BsonDecimal128

/** A value holder, as the transports give it. */
@JvmInline
value class RealmValue(val value: realm_value_t)

/** Makes value holders. */
interface MemAllocator {
    fun nullTransport(): RealmValue
    fun longTransport(value: Long?): RealmValue
    fun booleanTransport(value: Boolean?): RealmValue
    fun timestampTransport(value: Timestamp?): RealmValue
    fun floatTransport(value: Float?): RealmValue
    fun doubleTransport(value: Double?): RealmValue
    fun decimal128Transport(value: BsonDecimal128?): RealmValue
    fun objectIdTransport(value: ByteArray?): RealmValue
    fun uuidTransport(value: ByteArray?): RealmValue
    fun realmObjectTransport(value: RealmObjectInterop?): RealmValue
}

/** Makes value holders that are freed together once the native call has used them. */
interface MemTrackingAllocator : MemAllocator {
    fun stringTransport(value: String?): RealmValue
    fun byteArrayTransport(value: ByteArray?): RealmValue
    fun free()
}

/** The transports of both allocators: a holder of [type] that [fill] fills, or a null holder for a null value. */
private fun <T> transport(value: T?, type: ValueType, fill: realm_value_t.(T) -> Unit): RealmValue {
    val holder = realm_value_t()
    if (value != null) {
        holder.type = type.nativeValue
        holder.fill(value)
    }
    return RealmValue(holder)
}

/** The allocator whose holders need no freeing. */
object JvmMemAllocator : MemAllocator {
    override fun nullTransport(): RealmValue = RealmValue(realm_value_t())
    override fun longTransport(value: Long?) = transport(value, ValueType.RLM_TYPE_INT) { integer = it }
    override fun booleanTransport(value: Boolean?) = transport(value, ValueType.RLM_TYPE_BOOL) { _boolean = it }
    override fun timestampTransport(value: Timestamp?) = transport(value, ValueType.RLM_TYPE_TIMESTAMP) { payload = it }
    override fun floatTransport(value: Float?) = transport(value, ValueType.RLM_TYPE_FLOAT) { fnum = it }
    override fun doubleTransport(value: Double?) = transport(value, ValueType.RLM_TYPE_DOUBLE) { dnum = it }
    override fun decimal128Transport(value: BsonDecimal128?) = transport(value, ValueType.RLM_TYPE_DECIMAL128) { payload = it }
    override fun objectIdTransport(value: ByteArray?) = transport(value, ValueType.RLM_TYPE_OBJECT_ID) { payload = it.copyOf() }
    override fun uuidTransport(value: ByteArray?) = transport(value, ValueType.RLM_TYPE_UUID) { payload = it.copyOf() }
    override fun realmObjectTransport(value: RealmObjectInterop?) = transport(value, ValueType.RLM_TYPE_LINK) { payload = it }
}

/** The allocator whose holders are freed together once the native call has used them (here: left to the GC). */
class JvmMemTrackingAllocator : MemTrackingAllocator, MemAllocator by JvmMemAllocator {
    override fun stringTransport(value: String?) = transport(value, ValueType.RLM_TYPE_STRING) { string = it }
    override fun byteArrayTransport(value: ByteArray?) = transport(value, ValueType.RLM_TYPE_BINARY) { payload = it.copyOf() }
    override fun free() = Unit
}
