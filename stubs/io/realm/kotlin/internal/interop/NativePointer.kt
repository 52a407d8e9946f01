// Stand-in for the Realm Kotlin SDK's native bridge (io.realm.kotlin:cinterop-jvm 3.0.0), which cannot run here: its
// JVM native library is built for x86-64 only. Pointers to native objects: the in-memory stand-in only makes empty
// ones, which can be released like real ones.
package io.realm.kotlin.internal.interop

import java.util.concurrent.atomic.AtomicBoolean

/** A pointer to a native object of kind [T]. */
interface NativePointer<T : CapiT> {
    fun release()
    fun isReleased(): Boolean
}

/** A pointer held as its address, [ptr]; [managed] pointers are freed when released. */
class LongPointerWrapper<T : CapiT>(val ptr: Long, val managed: Boolean = true) : NativePointer<T> {
    private val released = AtomicBoolean(false)

    override fun release() {
        released.set(true)
    }

    override fun isReleased(): Boolean = released.get()

    override fun toString(): String = "LongPointerWrapper(ptr=$ptr, released=${released.get()})"
}

/** An object that a native object stands behind. */
interface RealmObjectInterop {
    val objectPointer: NativePointer<RealmObjectT>
}
