// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// A list property of a model: a plain mutable list, kept with the object that holds it.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

/** A list of values or of objects that a model holds; the stand-in keeps it in memory, in order. */
interface RealmList<E> : MutableList<E>, Deleteable

/** The list that realmListOf and toRealmList make, and that the store copies into the objects it keeps. */
internal class UnmanagedRealmList<E> : ArrayList<E>(), RealmList<E>
