// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The root of every object type that a realm stores.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

/** Any object that a realm can hold: a model instance, stored as itself. */
interface BaseRealmObject : Deleteable
