// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The object types that a Kotlin class defines.
package io.realm.kotlin.types

/** A stored object whose type is a Kotlin class (standard or embedded). */
interface TypedRealmObject : BaseRealmObject
