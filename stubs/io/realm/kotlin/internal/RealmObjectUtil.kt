// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. What the
// library tells of a model object: its managed reference (from the stand-in's registry), its identity, its
// companion, and the object behind a link (which needs a native object).
@file:Suppress("UNCHECKED_CAST")

package io.realm.kotlin.internal

import io.realm.kotlin.StandInRegistry
import io.realm.kotlin.VersionId
import io.realm.kotlin.internal.interop.Link
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.nativeOnly
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.full.companionObjectInstance

/**
 * The reference of a managed object: the one that the object holds, else, for an object that the stand-in stores,
 * one to the realm that holds it (live or frozen); null for an unmanaged object.
 */
val <T : BaseRealmObject> T.realmObjectReference: RealmObjectReference<T>?
    get() {
        (this as? RealmObjectInternal)?.io_realm_kotlin_objectReference?.let { return it as RealmObjectReference<T> }
        val realm = StandInRegistry.realmOf(this) ?: return null
        val owner = if (StandInRegistry.isFrozen(this)) FrozenRealmReference(realm) else LiveRealmReference(realm)
        val type = this::class as KClass<T>
        val className = realmObjectCompanionOrNull(type)?.io_realm_kotlin_className ?: type.java.simpleName
        return RealmObjectReference(className, type, owner, StandInMediator, LongPointerWrapper(0L))
            .also { it.target = this }
    }

/**
 * An object's identity, as generated equals compare it: the stand-in keeps no object keys, so it is the instance
 * itself with the version it was read at.
 */
class RealmObjectIdentifier internal constructor(private val instance: Any, val versionId: VersionId?) {
    override fun equals(other: Any?): Boolean =
        other is RealmObjectIdentifier && other.instance === instance && other.versionId == versionId

    override fun hashCode(): Int = System.identityHashCode(instance)

    override fun toString(): String = "RealmObjectIdentifier(${instance.javaClass.simpleName}, $versionId)"
}

fun BaseRealmObject.getIdentifier(): RealmObjectIdentifier = RealmObjectIdentifier(this, StandInRegistry.versionOf(this))

/** The object that [link] points at: only a native object holds links. */
fun <T : BaseRealmObject> Link.toRealmObject(clazz: KClass<T>, mediator: Mediator, realm: RealmReference): T =
    nativeOnly("Following a link")

/** The companion of a model class that describes it to the library, or null. */
fun realmObjectCompanionOrNull(clazz: KClass<*>): RealmObjectCompanion? = clazz.companionObjectInstance as? RealmObjectCompanion

fun <T : BaseRealmObject> realmObjectCompanionOrThrow(clazz: KClass<T>): RealmObjectCompanion =
    realmObjectCompanionOrNull(clazz)
        ?: throw IllegalStateException("Couldn't find companion object of class '${clazz.simpleName}'")
