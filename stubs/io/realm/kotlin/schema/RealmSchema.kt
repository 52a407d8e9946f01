// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The schema of a realm: the classes that it holds.
package io.realm.kotlin.schema

/** The classes that a realm holds, looked up by name. */
interface RealmSchema {
    /** The class of that name, or null when the realm holds no such class. */
    operator fun get(className: String): RealmClass?
}
