// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The marker of an embedded model class.
package io.realm.kotlin.types

/** A model class whose objects live only inside one parent object, and go with it when it is deleted. */
interface EmbeddedRealmObject : TypedRealmObject
