// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. A managed
// object's reference (its class, realm and native object) and the reference to a realm. The stand-in makes them
// only for [realmObjectReference], from its registry of stored objects; what needs native objects fails.
package io.realm.kotlin.internal

import io.realm.kotlin.BaseRealm
import io.realm.kotlin.StandInRegistry
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.RealmObjectT
import io.realm.kotlin.internal.interop.nativeOnly
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.internal.schema.SchemaMetadata
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

/** A managed object of class [className] ([type]) in the realm [owner]. */
class RealmObjectReference<T : BaseRealmObject>(
    val className: String,
    val type: KClass<T>,
    val owner: RealmReference,
    val mediator: Mediator,
    override val objectPointer: NativePointer<RealmObjectT>,
) : RealmObjectInterop {

    /** The stored object that the stand-in made this reference for. */
    internal var target: BaseRealmObject? = null

    /** The schema of the object's class. */
    val metadata: ClassMetadata
        get() = owner.schemaMetadata.getOrThrow(className)

    fun propertyInfoOrThrow(propertyName: String): PropertyMetadata = metadata.getOrThrow(propertyName)

    /** Whether the object still exists in an open realm. */
    fun isValid(): Boolean = target?.let { StandInRegistry.isValid(it) } ?: !objectPointer.isReleased()

    fun checkValid() {
        if (!isValid()) throw IllegalStateException(INVALID_OBJECT_MSG)
    }

    companion object {
        const val INVALID_OBJECT_MSG = "Cannot perform this operation on an invalid/deleted object"
    }
}

/** A realm as its objects see it: [owner] is the realm itself. */
interface RealmReference {
    val owner: BaseRealm

    /** The realm's schema with its native keys. */
    val schemaMetadata: SchemaMetadata

    /** This realm, where objects can be written (only inside a write). */
    fun asValidLiveRealmReference(): LiveRealmReference
}

/** A realm that can be written in (a write's mutable realm). */
class LiveRealmReference(override val owner: BaseRealm) : RealmReference {
    override val schemaMetadata: SchemaMetadata
        get() = nativeOnly("A realm's schema keys")

    override fun asValidLiveRealmReference(): LiveRealmReference = this
}

/** A realm read at one version (frozen objects belong to one). */
class FrozenRealmReference(override val owner: BaseRealm) : RealmReference {
    override val schemaMetadata: SchemaMetadata
        get() = nativeOnly("A realm's schema keys")

    override fun asValidLiveRealmReference(): LiveRealmReference =
        throw IllegalStateException("Cannot modify managed objects outside of a write transaction.")
}
