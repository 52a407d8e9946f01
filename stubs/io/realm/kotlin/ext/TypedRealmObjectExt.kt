// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. An unmanaged
// copy of a stored object, through the realm that holds it.
package io.realm.kotlin.ext

import io.realm.kotlin.StandInRegistry
import io.realm.kotlin.types.TypedRealmObject

fun <T : TypedRealmObject> T.copyFromRealm(depth: UInt = UInt.MAX_VALUE): T =
    StandInRegistry.realmOf(this)?.copyFromRealm(this, depth)
        ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
