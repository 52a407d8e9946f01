// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// One class of a realm's schema.
package io.realm.kotlin.schema

/** A class that a realm's schema holds (see [RealmSchema.get]). */
interface RealmClass
