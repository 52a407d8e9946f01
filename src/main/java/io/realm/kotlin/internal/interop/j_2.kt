package io.realm.kotlin.internal.interop

/**
 * Realm's [JvmMemAllocator] (the allocator without tracking, j_2.a) under the short name the accessors use:
 * a() and b() hand on to its object id and UUID transports.
 */
class j_2 private constructor() {

    fun a(bytes: ByteArray?): realm_value_t = JvmMemAllocator.objectIdTransport(bytes).value

    fun b(bytes: ByteArray?): realm_value_t = JvmMemAllocator.uuidTransport(bytes).value

    companion object {
        @JvmField
        val a = j_2()
    }
}
