// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The UUID value type.
package io.realm.kotlin.types

/** A 128-bit universally unique identifier, as its 16 bytes. */
interface RealmUUID {
    val bytes: ByteArray
}
