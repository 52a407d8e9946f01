package io.realm.kotlin.internal.interop

import org.mongodb.kbson.BsonDecimal128

/**
 * Realm's [JvmMemTrackingAllocator] under the short name the accessors use: each letter hands on to one of its
 * transports, and g() frees what it allocated once the native call has used the values.
 */
class k_2 {

    private val allocator = JvmMemTrackingAllocator()

    fun b(value: Boolean?): realm_value_t = allocator.booleanTransport(value).value

    fun c(value: ByteArray?): realm_value_t = allocator.byteArrayTransport(value).value

    fun d(value: BsonDecimal128?): realm_value_t = allocator.decimal128Transport(value).value

    fun e(value: Double?): realm_value_t = allocator.doubleTransport(value).value

    fun f(value: Float?): realm_value_t = allocator.floatTransport(value).value

    fun g() = allocator.free()

    fun h(value: Long?): realm_value_t = allocator.longTransport(value).value

    fun i(): realm_value_t = allocator.nullTransport().value

    fun j(value: RealmObjectInterop?): realm_value_t = allocator.realmObjectTransport(value).value

    fun k(value: String?): realm_value_t = allocator.stringTransport(value).value

    fun l(value: Timestamp?): realm_value_t = allocator.timestampTransport(value).value

    /** The allocator itself, for Realm's own calls that take one. */
    fun allocator(): MemTrackingAllocator = allocator
}
