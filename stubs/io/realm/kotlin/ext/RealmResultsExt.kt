// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. Unmanaged
// copies of query results.
package io.realm.kotlin.ext

import io.realm.kotlin.StandInRegistry
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.TypedRealmObject

fun <T : TypedRealmObject> RealmResults<T>.copyFromRealm(depth: UInt = UInt.MAX_VALUE): List<T> =
    firstOrNull()?.let { StandInRegistry.realmOf(it) }?.copyFromRealm(this, depth) ?: emptyList()
