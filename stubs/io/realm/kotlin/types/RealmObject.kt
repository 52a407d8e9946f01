// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The marker of a standard (top-level) model class.
package io.realm.kotlin.types

/** A model class whose objects stand on their own in a realm: they can be queried and linked. */
interface RealmObject : TypedRealmObject
