// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The state of
// an object, as the in-memory store's registry knows it.
package io.realm.kotlin.ext

import io.realm.kotlin.StandInRegistry
import io.realm.kotlin.VersionId
import io.realm.kotlin.types.BaseRealmObject

/** Whether this object is a frozen copy read outside a write. */
fun BaseRealmObject.isFrozen(): Boolean = StandInRegistry.isFrozen(this)

/** The version of the realm that this object was read at (live objects: the realm's current version). */
fun BaseRealmObject.version(): VersionId =
    StandInRegistry.versionOf(this) ?: throw IllegalStateException("Cannot get version from an unmanaged object.")

/** Whether a realm holds this object. */
fun BaseRealmObject.isManaged(): Boolean = StandInRegistry.isManaged(this)

/** Whether this object is unmanaged, or managed, not deleted and its realm still open. */
fun BaseRealmObject.isValid(): Boolean = !StandInRegistry.isManaged(this) || StandInRegistry.isValid(this)
