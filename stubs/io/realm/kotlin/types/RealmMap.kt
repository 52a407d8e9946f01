// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// Map and dictionary properties of a model: plain mutable maps, in insertion order.
package io.realm.kotlin.types

/** A map that a model holds, keyed by [K]. */
interface RealmMap<K, V> : MutableMap<K, V>

/** A map keyed by strings (for instance one text per language). */
interface RealmDictionary<V> : RealmMap<String, V>

/** The dictionary that realmDictionaryOf makes, and that the store copies into the objects it keeps. */
internal class UnmanagedRealmDictionary<V> : LinkedHashMap<String, V>(), RealmDictionary<V>
