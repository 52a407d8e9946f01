// Stand-in for the Realm Kotlin SDK's native bridge (io.realm.kotlin:cinterop-jvm 3.0.0), which cannot run here: its
// JVM native library is built for x86-64 only. The in-memory stand-in creates no native realms, objects or
// schedulers; these are the bridge's keys, markers and top-level members that the app's code names.
package io.realm.kotlin.internal.interop

import kotlinx.coroutines.CoroutineDispatcher

/** Marker of the kinds of native object that a [NativePointer] points at. */
interface CapiT
interface RealmT : CapiT
interface LiveRealmT : RealmT
interface RealmObjectT : CapiT
interface RealmListT : CapiT
interface RealmMapT : CapiT
interface RealmSchedulerT : CapiT

/** The key of a class in a realm's schema. */
@JvmInline
value class ClassKey(val key: Long)

/** The key (column) of a property in a class of a realm's schema. */
@JvmInline
value class PropertyKey(val key: Long)

/** The key of a class that no realm has given a key yet. */
val INVALID_CLASS_KEY: ClassKey = ClassKey(-1)

/** The key of a property that no realm has given a key yet. */
val INVALID_PROPERTY_KEY: PropertyKey = PropertyKey(-1)

/** The timestamp that a value holds. */
fun realm_value_t.asTimestamp(): Timestamp = payload as? Timestamp ?: throw IllegalStateException("The value is no timestamp")

/** The link (class and object key) that a value holds; only a native object gives one. */
fun realm_value_t.asLink(): Link = payload as? Link ?: nativeOnly("A link value")

/** The bridge's calls that the app makes directly. */
object RealmInterop {

    /** Whether the object behind [obj] still exists: only while its pointer has not been released. */
    fun realm_object_is_valid(obj: NativePointer<RealmObjectT>): Boolean = !obj.isReleased()

    /**
     * A scheduler for notifications on [dispatcher]. The stand-in sends no notifications, so the scheduler is a
     * pointer with nothing behind it, to be released by its owner.
     */
    fun realm_create_scheduler(dispatcher: CoroutineDispatcher): NativePointer<RealmSchedulerT> = LongPointerWrapper(0L)
}

/** Fails a call that needs an object of the native library, which the in-memory stand-in never creates. */
internal fun nativeOnly(what: String): Nothing =
    throw IllegalStateException("$what needs a native Realm object, which the in-memory stand-in never creates")
