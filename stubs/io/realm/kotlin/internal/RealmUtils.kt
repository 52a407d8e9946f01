// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The realm
// that holds an object, and the copy into a realm that generated link setters make.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package io.realm.kotlin.internal

import io.realm.kotlin.BaseRealm
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.StandInRegistry
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject

/** The realm that holds this object, or null for an unmanaged object. */
fun <T : BaseRealm> TypedRealmObject.getRealm(): T? = StandInRegistry.realmOf(this) as T?

/**
 * Stores [element] in the realm that is being written ([realm]) and gives the stored object; the store's own copy
 * keeps track of the objects it has copied, so [cache] is not needed.
 */
fun <T : BaseRealmObject> copyToRealm(
    mediator: Mediator,
    realm: LiveRealmReference,
    element: T,
    updatePolicy: UpdatePolicy = UpdatePolicy.ERROR,
    cache: MutableMap<BaseRealmObject, BaseRealmObject> = mutableMapOf(),
): T {
    val writable = realm.owner as? MutableRealm
        ?: throw IllegalStateException("Cannot copy objects into a realm outside of a write transaction.")
    return writable.copyToRealm(element as RealmObject, updatePolicy) as T
}
