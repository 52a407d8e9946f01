// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only, and it accepts the app's entities only through its compiler plugin.
// The builder of dictionaries for model properties.
package io.realm.kotlin.ext

import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.UnmanagedRealmDictionary

/** A new dictionary holding [elements] (a later pair replaces an earlier one of the same key), not yet in any realm. */
fun <T> realmDictionaryOf(vararg elements: Pair<String, T>): RealmDictionary<T> =
    UnmanagedRealmDictionary<T>().apply { putAll(elements) }
